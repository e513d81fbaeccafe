/*
 * Host callback that receives a user's star rating for one order.
 */
package app.initialtab.ui

interface RatingSubmitListener {
    fun submitRating(shopName: String, orderId: String, retailerId: String, takeAway: Boolean, rating: Float)
}
