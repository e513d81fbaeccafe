/*
 * Holds the order-details payload as Gson reads it. Each property is filled from the JSON key
 * named in its @SerializedName. Nested objects and lists map onto the other remote types in this
 * package and onto StoreData. Nullable properties are left null when their key is absent.
 */
package com.symelor.data.order.remote

import com.google.gson.annotations.SerializedName
import com.symelor.data.cart.remote.model.StoreData

/**
 * The coupon property reads the JSON key appliedCoupon, so its Kotlin name and wire name differ.
 * canDispute, eligibleForCancellation, isReviewed and productCount are non-null primitives, so a
 * missing key leaves them at false or 0 rather than null.
 */
data class OrderDetailsRemoteData(
    @SerializedName("orderId")
    val orderId: String?,

    @SerializedName("status")
    val status: String?,

    @SerializedName("canDispute")
    val canDispute: Boolean,

    @SerializedName("statusTimeline")
    val statusTimeline: ArrayList<StatusTimelineRemote>?,

    @SerializedName("createdAt")
    val createdAt: String?,

    @SerializedName("modifiedAt")
    val modifiedAt: String?,

    @SerializedName("store")
    val store: StoreData?,

    @SerializedName("productTransferMode")
    val productTransferMode: String?,

    @SerializedName("payment")
    val payment: OrderPaymentRemote?,

    @SerializedName("chatDetails")
    val chatDetails: ChatDetailsRemote?,

    @SerializedName("retailerProducts")
    val retailerProducts: List<RetailerProductRemote>?,

    @SerializedName("customProducts")
    val customProducts: List<OrderCustomProducts>?,

    @SerializedName("deliveryDetails")
    val deliveryDetails: DeliveryDetailsRemote?,

    @SerializedName("appliedOffers")
    val appliedOffers: List<OrderAppliedOffersRemote>?,

    @SerializedName("appliedCoupon")
    val coupon: SOAAppliedCouponRemote?,

    @SerializedName("eligibleForCancellation")
    val eligibleForCancellation: Boolean,

    @SerializedName("isReviewed")
    val isReviewed: Boolean,

    @SerializedName("orderMessage")
    val orderMessage: String?,

    @SerializedName("description")
    val description: String?,

    @SerializedName("productCount")
    val productCount: Int,

    @SerializedName("cancellationReason")
    val cancellationReason: String?
)

/** The name the order screens and sources use. */
typealias OrderDetailsRemote = OrderDetailsRemoteData
