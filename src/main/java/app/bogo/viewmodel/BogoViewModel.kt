package app.bogo.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.extensions.toLiveData
import app.network.Result
import feedback.home.data.FeedbackRepository
import io.reactivex.disposables.CompositeDisposable

/**
 * The app-rating sheet (FeedBackBottomSheetFragment): the rating at or above which the sheet
 * offers the store listing, the answer to a submitted rating, and the store-listing and dismiss
 * records.
 */
class BogoViewModel(
    private val repository: FeedbackRepository,
    private val compositeDisposable: CompositeDisposable
) : ViewModel() {

    val offers: LiveData<Result<Unit>> by lazy { repository.resultsSubject.toLiveData(compositeDisposable) }

    fun getCartCount(): Int = repository.minRating

    fun submitRating(rating: Float, feedback: String) = repository.submitFeedback(rating, feedback)

    fun refresh() = repository.recordPlayStore()

    fun reset() = repository.recordDismissed()

    override fun onCleared() {
        super.onCleared()
        compositeDisposable.dispose()
    }
}
