/*
 * Contract for a repository that loads review pages and publishes the accumulated list through a
 * subject.
 */
package store.review.data

import app.network.Result
import com.symelor.data.store.model2.ReviewEntity
import io.reactivex.subjects.PublishSubject

interface StoreReviewsRepository {

    val reviewsSubject: PublishSubject<Result<List<ReviewEntity>>>

    fun fetchReviews(storeUuid: String, offset: Long)
}
