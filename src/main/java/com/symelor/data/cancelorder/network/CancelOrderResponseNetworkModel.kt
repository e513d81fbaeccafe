/*
 * Gson model whose success is a nullable string, not a Boolean.
 */
package com.symelor.data.cancelorder.network

import com.google.gson.annotations.SerializedName

data class CancelOrderResponseNetworkModel(@SerializedName("success") val success: String?)
