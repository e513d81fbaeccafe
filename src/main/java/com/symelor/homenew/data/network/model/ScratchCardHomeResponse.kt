/*
 * Holds a success flag, a list of ScratchCard items and their count, a separate count of cards
 * still available to scratch, and next and prev paging strings that may be null.
 */
package com.symelor.homenew.data.network.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import unnamed.ScratchCard

/**
 * Keep stops code shrinking from removing or renaming this class and its fields.
 */
@Keep
data class ScratchCardHomeResponse(
    @SerializedName("success")
    val success: Boolean,

    @SerializedName("data")
    val data: List<ScratchCard>,

    @SerializedName("count")
    val count: Int,

    @SerializedName("ScratchCardsAvailableToScratch")
    val scratchCardsAvailableToScratch: Int,

    @SerializedName("next")
    val next: String?,

    @SerializedName("prev")
    val prev: String?
)
