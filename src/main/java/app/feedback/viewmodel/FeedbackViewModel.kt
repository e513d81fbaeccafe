/*
 * Exposes the repository's results as LiveData and its lottieOffer string, each read lazily on
 * first access, and forwards reload and loadMore requests to the repository. When the view model
 * is cleared, it disposes its CompositeDisposable and clears the scratch-card home component from
 * CouponComponents.
 */
package app.feedback.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.extensions.toLiveData
import app.network.Result
import io.reactivex.disposables.CompositeDisposable
import scratchcard.data.ScratchCardRepository
import app.coupons.di.CouponComponents

class FeedbackViewModel(
    private val repository: ScratchCardRepository,
    private val compositeDisposable: CompositeDisposable
) : ViewModel() {

    private val feedbackResultsData: LiveData<Result<List<Any>>> by lazy {
        repository.results.toLiveData(compositeDisposable)
    }

    private val currentActionValue: String by lazy {
        repository.lottieOffer
    }


    override fun onCleared() {
        super.onCleared()
        compositeDisposable.dispose()
        CouponComponents.clearScratchCardHomeComponent()
    }

    fun refresh(force: Boolean = false) {
        // Reloads only if no result has been posted yet or the caller forces it; for example,
        // refresh() after a value has arrived does nothing, while refresh(true) always reloads.
        if (feedbackResultsData.value == null || force) {
            repository.reload(force)
        }
    }

    fun reset() {
        repository.loadMore()
    }

    fun getFeedbackResults(): LiveData<Result<List<Any>>> = feedbackResultsData

    fun getCurrentAction(): String = currentActionValue


}
