package com.symelor.homenew.data.network.model

import androidx.annotation.Keep
import unnamed.ConfigKey
import unnamed.ScratchCard

/**
 * ScratchCardsAvailableToScratch key is capitalised, unlike the other keys; next and prev may be
 * null.
 */
@Keep
data class ScratchCardHomeResponse(
    @ConfigKey("success")
    val success: Boolean,

    @ConfigKey("data")
    val data: List<ScratchCard>,

    @ConfigKey("count")
    val count: Int,

    @ConfigKey("ScratchCardsAvailableToScratch")
    val scratchCardsAvailableToScratch: Int,

    @ConfigKey("next")
    val next: String?,

    @ConfigKey("prev")
    val prev: String?
)
