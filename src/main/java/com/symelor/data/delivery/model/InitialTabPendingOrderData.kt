/*
 * Gson model of one pending order, nesting its payment data and its store data.
 */
package com.symelor.data.delivery.model

import com.google.gson.annotations.SerializedName

/**
 * takeAway reads the "pickupFromStore" key; being a non-null Boolean, it stays false when the key
 * is absent.
 */
data class InitialTabPendingOrderData(
    @SerializedName("deliveryStatus") val deliveryStatus: String?,
    @SerializedName("orderId") val orderId: String?,
    @SerializedName("payment") val payment: InitialTabPendingOrderPaymentData?,
    @SerializedName("pickupFromStore") val takeAway: Boolean,
    @SerializedName("store") val store: InitialTabPaymentPendingStoreData?)
