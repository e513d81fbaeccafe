/*
 * One cancellation reason from JSON: an identifier and its text, mapped into
 * CancelOrderReasonsUiModel.
 */
package com.symelor.data.cancelorder.network

import com.google.gson.annotations.SerializedName

data class CancellationReasonsNetworkModel(@SerializedName("identifier") val identifier: String,
                                           @SerializedName("text") val text: String)
