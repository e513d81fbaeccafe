/*
 * Holds only the store display name that Gson reads for a pending order.
 */
package com.symelor.data.delivery.model

import com.google.gson.annotations.SerializedName

data class InitialTabPaymentPendingStoreData(
    @SerializedName("displayName") val displayName: String?,
)
