/*
 * Turns a Review into display values: a missing reviewer name, content or creation date becomes an
 * empty string, and the rating is converted with toInt.
 */
package com.symelor.data.store.model2

import app.extensions.toReadableDate
import com.symelor.data.store.model4.Review

data class ReviewEntity(
    val reviewer: String,
    val review: String,
    val reviewDate: String,
    val rating: Int
) {
    constructor(
        review: Review
    ) : this(
        reviewer = review.member?.displayName.orEmpty(),
        review = review.content.orEmpty(),
        reviewDate = review.createdAt?.toReadableDate().orEmpty(),
        rating = review.rating.toInt()
    )
}
