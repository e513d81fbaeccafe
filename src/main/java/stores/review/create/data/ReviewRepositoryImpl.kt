/*
 * Keeps the review's sticker list and submits it. updateStickers replaces the list with a negative
 * or positive set depending on the rating. toggleSticker flips one sticker's selection. Both emit
 * the result through stickersSubject. submitReview sends the ids of the selected stickers and
 * reports loading, then success or failure, through resultSubject. Each upload subscription is
 * added to the injected CompositeDisposable, so disposing that composite cancels any pending
 * upload.
 */
package stores.review.create.data

import app.extensions.addTo as addToComposite
import app.extensions.copy as copyList
import app.extensions.failed
import app.extensions.loading as postLoading
import app.extensions.performOnBackOutOnMain as subscribeOnBackObserveOnMainSingle
import app.extensions.success
import app.network.Result
import app.network.SchedulerProvider
import store.review.sticker.ReviewSticker
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject

internal class ReviewRepositoryImpl(
    local: ReviewLocalDataSource,
    private val remote: ReviewRemoteDataSource,
    private val scheduler: SchedulerProvider,
    private val compositeDisposable: CompositeDisposable
) : ReviewRepository {

    private val stickersSubject = PublishSubject.create<List<ReviewSticker>>()
    private val resultSubject = PublishSubject.create<Result<Any>>()

    // keep a cache of selected states
    private val selectedStickers = mutableListOf<ReviewSticker>()

    override fun observeStickers(): PublishSubject<List<ReviewSticker>> = stickersSubject

    override fun updateStickers(rating: Float, isTakeAway: Boolean) {
        // Clearing first drops earlier selections whenever the rating changes.
        selectedStickers.clear()
        val stickers = when {
            // Ratings below 4 choose the negative set, so 3.5 gives negative stickers while 4.0
            // and above give positive ones.
            rating < 4 -> ReviewSticker.createNegativeStickers(isTakeAway)
            else -> ReviewSticker.createPositiveStickers(isTakeAway)
        }

        selectedStickers.addAll(stickers)

        observeStickers().onNext(selectedStickers.copyList())
    }

    override fun toggleSticker(sticker: ReviewSticker) {
        // Rebuilds the list from a copy of every sticker and flips isSelected only on the entry
        // whose id matches. The new value comes from the passed sticker's isSelected, not the
        // cached entry's, so passing a sticker with isSelected false selects it.
        val list = selectedStickers
            .map { if (sticker.id == it.id) it.copy(isSelected = !sticker.isSelected) else it.copy() }
        selectedStickers.clear()
        selectedStickers.addAll(list)
        observeStickers().onNext(selectedStickers.copyList())
    }

    override fun observeResult(): PublishSubject<Result<Any>> = resultSubject

    override fun submitReview(
        retailerId: String,
        rating: Float,
        comment: String?,
        orderId: String
    ) {
        // Loading is posted before the request is built, so observers see it before any success or
        // failure.
        observeResult().postLoading(true)

        // Only the ids of selected stickers are sent. The list is empty if nothing was picked or
        // updateStickers was never called.
        val reasons = selectedStickers.filter { it.isSelected }.map { it.id }

        val uploadReview = remote.uploadReview(retailerId, rating, comment, orderId, reasons)

        val disposable = uploadReview.subscribeOnBackObserveOnMainSingle(scheduler).subscribe(
            FunctionConsumer(observeResult()::success),
            FunctionConsumer(observeResult()::failed)
        )

        disposable.addToComposite(compositeDisposable)
    }

}
