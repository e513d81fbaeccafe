/*
 * Request body naming one scratch card by id, which Gson writes under scratchCardId.
 */
package com.symelor.data.offer2

import com.google.gson.annotations.SerializedName

data class MarkScratchCardRevealRequest(
    @SerializedName("scratchCardId")
    val scratchCardId: String
)
