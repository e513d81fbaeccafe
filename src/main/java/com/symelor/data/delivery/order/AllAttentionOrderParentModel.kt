/*
 * Holds the server's grouping of orders that need the user's attention: pending payment, modified,
 * in progress, and delivered orders that can still be disputed.
 */
package com.symelor.data.delivery.order

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so a list whose key is missing from the JSON stays null; callers
 * must handle null as well as empty.
 */
data class AllAttentionOrderParentModel(

    @SerializedName("pendingPaymentOrders")
    var pendingPaymentOrders: List<AttentionOrderNetworkModel>? = null,

    @SerializedName("modifiedOrders")
    var modifiedOrders: List<AttentionOrderNetworkModel>? = null,

    @SerializedName("inProgressOrders")
    var inProgressOrders: List<AttentionOrderNetworkModel>? = null,

    @SerializedName("disputableDeliveredOrders")
    var disputableDeliveredOrders: List<AttentionOrderNetworkModel>? = null
)
