/*
 * Carries what is sent to confirm an order: a note, the store, a payment preference and whether
 * the order is picked up.
 */
package com.symelor.data.delivery.order

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Gson writes the annotated keys, so pref goes out as paymentPreference and isTakeAway as
 * pickupFromStore; the private description is still written.
 */
data class AllOrderConfirmRequestBody(
    @SerializedName("description")
    private val description: String,
    @SerializedName("storeId")
    val storeId: String,
    @SerializedName("paymentPreference")
    val pref: String,
    @SerializedName("pickupFromStore")
    val isTakeAway: Boolean
) : Serializable
