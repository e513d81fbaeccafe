/*
 * Wraps the nullable list of reasons read from the cancellationReasons key.
 */
package com.symelor.data.cancelorder.network

import com.google.gson.annotations.SerializedName

data class CancelReasonsDataNetworkModel(@SerializedName("cancellationReasons") val cancellationReasons: ArrayList<CancellationReasonsNetworkModel>?)
