/*
 * Review-creation state is pushed through PublishSubjects, which do not replay. Observers must
 * therefore subscribe before updateStickers, toggleSticker or submitReview to see what those calls
 * emit.
 */
package stores.review.create.data

import app.network.Result
import store.review.sticker.ReviewSticker
import io.reactivex.subjects.PublishSubject

interface ReviewRepository {

    fun observeStickers(): PublishSubject<List<ReviewSticker>>

    fun updateStickers(rating: Float, isTakeAway: Boolean)

    fun toggleSticker(sticker: ReviewSticker)

    fun observeResult(): PublishSubject<Result<Any>>

    fun submitReview(retailerId: String, rating: Float, comment: String?, orderId: String)
}
