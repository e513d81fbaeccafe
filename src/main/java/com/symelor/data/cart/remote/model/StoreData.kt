/*
 * Holds one store's details as parsed by Gson; each property is bound to its JSON key through
 * @SerializedName, so Kotlin names can be renamed without changing parsing.
 */
package com.symelor.data.cart.remote.model

import com.google.gson.annotations.SerializedName

/**
 * Opening and closing times stay as raw strings and are not parsed here, and payment and transfer
 * modes arrive as nested objects.
 */
data class StoreData(
    @SerializedName("name") val name: String,
    @SerializedName("locality") val locality: String,
    @SerializedName("address") val address: String,
    @SerializedName("location") val location: OrderLocationRemote,
    @SerializedName("openingTime") val openingTime: String,
    @SerializedName("closingTime") val closingTime: String,
    @SerializedName("isServicing") val isServicing: Boolean,
    @SerializedName("isDeliverySupportOpted") val isDeliverySupportOpted: Boolean,
    @SerializedName("isDelivering") val isDelivering: Boolean,
    @SerializedName("productTransferModes") val productTransferModes: ProductTransferModes,
    @SerializedName("paymentModes") val paymentModes: PaymentModes,
    @SerializedName("type") val type: String,
    @SerializedName("id") val id: String,
)
