/*
 * Response envelope with a Boolean success flag and nullable cancellation-reasons data.
 */
package com.symelor.data.cancelorder.network

import com.google.gson.annotations.SerializedName

data class CancelOrderNetworkModel(@SerializedName("success") val success: Boolean, @SerializedName("data") val data: CancelReasonsDataNetworkModel?)
