/*
 * Holds a store's average rating, review count, a list of reviews and the current user's own
 * review. Equality and hashing cover all four fields, with Review compared through its own equals.
 */
package com.symelor.data.store.model

import com.google.gson.annotations.SerializedName
import com.symelor.data.store.model4.Review

class StoreRating(
    @SerializedName("average_rating") var averageRating: Float,
    @SerializedName("count") var totalReviews: Long,
    @SerializedName("reviews") var reviews: List<Review>?,
    @SerializedName("my_review") var myReview: Review?
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StoreRating) return false

        // Float compareTo treats NaN as equal to NaN and separates 0.0f from -0.0f, matching
        // Float.hashCode below.
        if (averageRating.compareTo(other.averageRating) != 0) return false
        if (totalReviews != other.totalReviews) return false
        if (reviews != other.reviews) return false
        if (myReview != other.myReview) return false

        return true
    }

    override fun hashCode(): Int {
        // Float.hashCode comes from the bit pattern, so a 4.5 average always hashes the same way.
        var result = averageRating.hashCode()
        result = 31 * result + totalReviews.hashCode()
        // A null reviews list adds 0, while an empty list adds the empty-list hash of 1, so null
        // and empty differ in both hash and equality.
        result = 31 * result + (reviews?.hashCode() ?: 0)
        result = 31 * result + (myReview?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "StoreRating(averageRating=$averageRating, totalReviews=$totalReviews, reviews=$reviews, myReview=$myReview)"
    }

}
