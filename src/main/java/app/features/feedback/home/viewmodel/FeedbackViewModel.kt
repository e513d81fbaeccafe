/*
 * Thin ViewModel that forwards feedback actions to FeedbackRepository and exposes the repository's
 * results subject as LiveData. It clears the feedback component when it is destroyed.
 */
package app.features.feedback.home.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.extensions.toLiveData
import app.network.Result
import app.feedback.deeplink.FeedbackComponentHolder
import feedback.home.data.FeedbackRepository
import io.reactivex.disposables.CompositeDisposable

class FeedbackViewModel(private val repo: FeedbackRepository, private val compositeDisposable: CompositeDisposable) :
    ViewModel() {

    /**
     * Being lazy, the conversion runs on first access, with the injected disposable passed to
     * toLiveData.
     */
    val offers: LiveData<Result<Unit>> by lazy {
        repo.resultsSubject.toLiveData(compositeDisposable)
    }

    /**
     * Returns the repository's minRating.
     */
    fun getCartCount(): Int {
        return repo.minRating
    }

    override fun onCleared() {
        super.onCleared()
        // Disposing first ends the subscriptions it holds. Anything added to it afterwards is
        // disposed immediately.
        compositeDisposable.dispose()
        FeedbackComponentHolder.clearComponent()
    }

    fun refresh() {
        repo.recordPlayStore()
    }

    fun submitRating(rating: Float, comment: String) {
        repo.submitFeedback(rating, comment)
    }

    fun reset() {
        repo.recordDismissed()
    }
}
