/*
 * Holds the count of reviews that reached a positive threshold, plus per-sticker counts as
 * StickerCount entries. Equality compares the count and the list, and the list match is
 * order-sensitive.
 */
package com.symelor.data.store.model

import com.google.gson.annotations.SerializedName

class StoreReviewSummary(
    @SerializedName("positiveThresholdReviewsCount") var positiveThresholdReviewsCount: Int,
    @SerializedName("selectedPositiveStickerCountDetail") var positiveStickerDetail: List<StickerCount>?
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StoreReviewSummary) return false

        if (positiveThresholdReviewsCount != other.positiveThresholdReviewsCount) return false
        if (positiveStickerDetail != other.positiveStickerDetail) return false

        return true
    }

    override fun hashCode(): Int {
        // The Int count seeds the hash directly. With a count of 2 and a null list, the result is
        // 62.
        var result = positiveThresholdReviewsCount
        result = 31 * result + (positiveStickerDetail?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "StoreReviewSummary(positiveThresholdReviewsCount=$positiveThresholdReviewsCount, positiveStickerDetail=$positiveStickerDetail)"
    }

}
