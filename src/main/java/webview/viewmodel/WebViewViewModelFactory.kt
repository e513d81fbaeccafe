/*
 * Factory that hands every view model it builds the same repository and the same
 * CompositeDisposable.
 */
package webview.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import webview.repository.WebViewRepository
import io.reactivex.disposables.CompositeDisposable

class WebViewViewModelFactory(
    private val repo: WebViewRepository,
    private val compositeDisposable: CompositeDisposable
) : ViewModelProvider.Factory {

    /**
     * Ignores modelClass and always returns a WebViewViewModel, cast to T without a check.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T = WebViewViewModel(
        repo,
        compositeDisposable
    ) as T

}
