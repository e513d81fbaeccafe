/*
 * Contract for fetching one page of a store's reviews.
 */
package store.review.data

import app.api.envelope.PaginationEnvelope
import com.symelor.data.store.model4.Review
import io.reactivex.Single

interface StoreReviewsRemoteDataSource {

    /**
     * Calls through this interface default pageLimit to 30.
     */
    fun getStoreReviews(retailerUuid: String,
                        pageLimit: Long = 30,
                        offset: Long): Single<PaginationEnvelope<Review>>
}
