/*
 * Contract for uploading an order review, delivered as a Single of the server response.
 */
package stores.review.create.data

import io.reactivex.Single

interface ReviewRemoteDataSource {

    fun uploadReview(
        retailerId: String,
        rating: Float,
        comment: String?,
        orderId: String,
        selectedStickers: List<String>
    ): Single<Any>
}
