/*
 * Exposes the repository's scratch card state as LiveData and forwards reveal and mark-as-read
 * requests to the repository; the injected CompositeDisposable is disposed when the view model is
 * cleared.
 */
package app.scratchcard.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.coupons.di.CouponComponents
import app.extensions.toLiveData
import app.network.Result
import app.scratchcard.model.ScratchCardDetailsUiModel
import scratchcard.repository.ScratchCardRepository
import io.reactivex.disposables.CompositeDisposable

class ScratchCardViewModel(
        private val repo: ScratchCardRepository,
        private val compositeDisposable: CompositeDisposable
) : ViewModel() {

    /**
     * Converted only on first access, so nothing is set up until a screen reads this property.
     */
    val scratchCardLiveData: LiveData<Result<ScratchCardDetailsUiModel>> by lazy {
        repo.observeScratchCardState().toLiveData(compositeDisposable)
    }

    var loaded = false
    var requested = false
    var resultShown = false

    override fun onCleared() {
        super.onCleared()
        CouponComponents.clearScratchCardComponent()
        compositeDisposable.dispose()
    }

    fun scratch(scratchCardId: String) {
            repo.revealScratchCard(scratchCardId)
    }

    fun requestScratch(scratchCardId: String) {
        // Skips the call only when both loaded and requested are true; while loaded stays false,
        // every call marks the card as read again.
        if (!loaded || !requested) {
            requested = true
            repo.markScratchCardAsRead(scratchCardId)
        }
    }

}
