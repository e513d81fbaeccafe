/*
 * Flattens a StoreRating into mutable rating statistics.
 */
package com.symelor.data.store.model2

import app.extensions.isNotEqualTo
import com.symelor.data.store.model.StoreRating

data class RatingStatEntity(
    var averageRating: Float,
    var totalRatings: Long,
    var isRated: Boolean,
    var userRating: Int
) {
    constructor(
        rating: StoreRating
    ) : this(
        averageRating = rating.averageRating,
        totalRatings = rating.totalReviews,
        isRated = rating.myReview.isNotEqualTo(null),
        userRating = rating.myReview?.rating?.toInt() ?: 0
    )
}
