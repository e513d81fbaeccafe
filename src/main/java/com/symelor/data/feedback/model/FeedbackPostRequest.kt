/*
 * Gson body for the feedback post, a free-text comment plus a Float rating, with value equality.
 */
package com.symelor.data.feedback.model

import com.google.gson.annotations.SerializedName

class FeedbackPostRequest(@SerializedName("feedbackContent") val feedbackContent: String,
                          @SerializedName("feedbackRating") val feedbackRating: Float) {
    /**
     * The rating is compared with compareTo rather than ==, so equality follows the same Float
     * semantics as the hashCode below.
     */
    override fun equals(other: Any?) =
            this === other || (other is FeedbackPostRequest && feedbackContent == other.feedbackContent && feedbackRating.compareTo(other.feedbackRating) == 0)

    override fun hashCode(): Int {
        var result = feedbackContent.hashCode()
        result = 31 * result + feedbackRating.hashCode()
        return result
    }

    override fun toString(): String {
        return "FeedbackPostRequest(feedbackContent=$feedbackContent, feedbackRating=$feedbackRating)"
    }
}
