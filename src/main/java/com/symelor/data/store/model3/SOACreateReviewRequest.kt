/*
 * Request body for adding a rating. Gson serialises the private fields under the names rating,
 * comment and stickers, and the class has value equality over those fields.
 */
package com.symelor.data.store.model3

import com.google.gson.annotations.SerializedName

/**
 * Request for rating and review.
 */
class SOACreateReviewRequest(@SerializedName("rating")
                             private val rating: Float,
                             @SerializedName("comment")
                             private val comment: String?,
                             @SerializedName("stickers")
                             private val sticker: List<String>) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other is SOACreateReviewRequest) {

            // Float compareTo treats NaN as equal to NaN and 0.0 as different from -0.0. This
            // matches the toBits hash, where -0.0 and 0.0 give different bits.
            return rating compareTo other.rating == 0
                    && comment == other.comment
                    && sticker == other.sticker
        }

        return false
    }

    override fun hashCode(): Int {
        var result = rating.toBits()
        // A null comment adds 0, which keeps hashCode consistent with the null-safe == used in
        // equals.
        result = 31 * result + (comment?.hashCode() ?: 0)
        result = 31 * result + sticker.hashCode()
        return result
    }

    override fun toString(): String {
        return "SOACreateReviewRequest(rating=$rating, comment=$comment, sticker=$sticker)"
    }

}
