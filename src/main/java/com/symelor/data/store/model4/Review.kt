/*
 * Serializable Gson model of one review, with its author and reply data nested. Every field has a
 * default, so missing JSON keys leave nulls or a 0 rating, and created_at stays an unparsed
 * string. isHighRating is recomputed from rating on each read.
 */
package com.symelor.data.store.model4

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Review constructor(
        @SerializedName("uid")
        var uid: String? = null,

        @SerializedName("rating")
        var rating: Float = 0.toFloat(),

        @SerializedName("content")
        var content: String? = null,

        @SerializedName("created_at")
        var createdAt: String? = null,

        @SerializedName("member")
        var member: ReviewMember? = null,

        @SerializedName("reply")
        var replyData: ReviewReply? = null
) : Serializable {

    // Only exact ratings of 4 or 5 count as high
    val isHighRating: Boolean
        get() = rating == 4.0f || rating == 5.0f
}
