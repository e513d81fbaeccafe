/*
 * Serializable Gson model of review replies: a count defaulting to 0 and an untyped, nullable
 * list.
 */
package com.symelor.data.store.model4

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ReviewReply constructor(
    @SerializedName("count")
    var count: Int = 0,

    @SerializedName("data")
    var replies: List<Any>? = null
) : Serializable
