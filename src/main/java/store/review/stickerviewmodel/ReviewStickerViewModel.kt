/*
 * Screen state for picking a rating and stickers. It forwards every action to ReviewRepository and
 * exposes the repository's result and sticker streams as LiveData.
 */
package store.review.stickerviewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.extensions.toLiveData
import app.network.Result
import io.reactivex.disposables.CompositeDisposable
import app.routing2.StoresComponents
import stores.review.create.data.ReviewRepository
import store.review.sticker.ReviewSticker

class ReviewStickerViewModel(
        private val repo: ReviewRepository,
        private val compositeDisposable: CompositeDisposable
) : ViewModel() {

    /**
     * Created on first read and converted with the shared compositeDisposable.
     */
    val resultLiveData: LiveData<Result<Any>> by lazy { repo.observeResult().toLiveData(compositeDisposable) }
    val stickersLiveData: LiveData<List<ReviewSticker>> by lazy { repo.observeStickers().toLiveData(compositeDisposable) }

    /**
     * Starts at 5 and is what submitRating sends; submitReview takes its own rating argument
     * instead.
     */
    var rating: Float = 5f

    override fun onCleared() {
        super.onCleared()

        // Destroy the create-review component
        StoresComponents.clearCreateReviewComponent()

        // Disposing after clearing the component ends every subscription added to this composite.
        compositeDisposable.dispose()
    }

    fun submitRating(hasOrderProcessing: Boolean) {
        // hasOrderProcessing is passed as the repository's isTakeAway.
        repo.updateStickers(rating = rating , isTakeAway = hasOrderProcessing)
    }

    fun selectSticker(sticker: ReviewSticker) {
        repo.toggleSticker(sticker)
    }

    fun submitReview(retailerId: String, rating: Float, selectedStickers: String?, orderId: String) {
        repo.submitReview(retailerId, rating, selectedStickers, orderId)
    }
}
