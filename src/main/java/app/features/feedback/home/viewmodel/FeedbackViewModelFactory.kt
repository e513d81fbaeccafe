/*
 * Creates FeedbackViewModel with the injected repository and disposable for every request. The
 * requested class is ignored, so asking for another type fails with a cast error at the caller.
 */
package app.features.feedback.home.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import feedback.home.data.FeedbackRepository
import io.reactivex.disposables.CompositeDisposable

class FeedbackViewModelFactory(private val repo: FeedbackRepository, private val compositeDisposable: CompositeDisposable) :
    ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return FeedbackViewModel(repo, compositeDisposable) as T
    }

}
