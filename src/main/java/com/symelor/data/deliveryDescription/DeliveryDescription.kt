/*
 * Carries a delivery description string that Gson maps from the delivery_description key.
 */
package com.symelor.data.deliveryDescription

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class DeliveryDescription(
    @SerializedName("delivery_description") val description: String,
)
