/*
 * Returns a new BogoViewModel over the same repository and disposable for any modelClass; the
 * unchecked cast fails only where a caller uses it as another type.
 */
package app.bogo.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import feedback.home.data.FeedbackRepository
import io.reactivex.disposables.CompositeDisposable

class BogoViewModelFactory(
    private val repository: FeedbackRepository,
    private val compositeDisposable: CompositeDisposable
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = BogoViewModel(repository, compositeDisposable) as T
}
