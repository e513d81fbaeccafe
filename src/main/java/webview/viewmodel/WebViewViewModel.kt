/*
 * View model whose clearing ends the web view session's Dagger state.
 */
package webview.viewmodel

import androidx.lifecycle.ViewModel
import webview.repository.WebViewRepository
import app.webview.routes.WebViewComponentHolder
import io.reactivex.disposables.CompositeDisposable

class WebViewViewModel(
    repo: WebViewRepository,
    private val compositeDisposable: CompositeDisposable
) : ViewModel() {
    private val tag = "GenericWebViewViewHolder"

    override fun onCleared() {
        super.onCleared()
        // Disposing first and then dropping the component gives a later screen a new factory and a
        // new composite. This matters because a disposed CompositeDisposable immediately disposes
        // anything added to it afterwards.
        compositeDisposable.dispose()
        WebViewComponentHolder.clearComponent()
    }
}
