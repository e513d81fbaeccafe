package com.symelor.data.deliveryDescription

import androidx.annotation.Keep
import unnamed.ConfigKey

@Keep
data class DeliveryDescription(
    @ConfigKey("delivery_description") val description: String,
)
