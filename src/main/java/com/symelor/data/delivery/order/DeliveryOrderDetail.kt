/*
 * Holds the full detail of one delivery order as read from JSON. It brings together the store, the
 * ordered and custom items, payment, transactions, the delivery and delivery partner data,
 * loyalty, the coupon, the scratch card and the applicable offers. It also carries the status,
 * status history and cancellation timing that the order screens read.
 */
package com.symelor.data.delivery.order

import com.google.gson.annotations.SerializedName
import com.symelor.data.cart.remote.CouponInCart
import com.symelor.data.cart.remote2.CustomProductNetworkModel
import com.symelor.data.cart.remote2.HomeDeliveryProduct
import com.symelor.data.cart.remote2.HomeDeliveryStore
import com.symelor.data.chat.ChatGroup
import com.symelor.data.offer2.Offer
import com.symelor.data.offer2.ScratchCardNetworkModel

/**
 * Several JSON keys map to other names: createdOn to orderCreateDate, description to the private
 * userNote, productCount to totalItems, history to orderStatusHistory, version to
 * orderVersionNumber, pickupFromStore to takeAway and offersApplicable to specialOffer. Every
 * parameter has a default, so a missing key leaves objects and lists null, counts and cancellation
 * times at zero and flags false. offerDetails is typed List<Any>, so Gson fills it with generic
 * maps, lists, strings and numbers rather than typed models. OrderStatusLists has no abstract
 * members, so implementing it adds nothing to this class.
 */
data class DeliveryOrderDetail(
    @SerializedName("orderId")
    var orderId: String? = null,

    @SerializedName("cancellationReason")
    var cancellationReason: String? = null,

    @SerializedName("chatMeta")
    var chatMeta: ChatGroup? = null,

    @SerializedName("createdOn")
    var orderCreateDate: String? = null,

    @SerializedName("deliveryStatus")
    var deliveryStatus: String? = null,

    @SerializedName("description")
    private var userNote: String? = null,

    @SerializedName("canDispute")
    var canDispute: Boolean = false,

    @SerializedName("store")
    var store: HomeDeliveryStore? = null,

    @SerializedName("productCount")
    var totalItems: Long = 0,

    @SerializedName("orderItems")
    var orderItems: List<HomeDeliveryProduct>? = null,

    @SerializedName("transactionsOnOrder")
    var transactionsOnOrder: List<TransactionOnOrder>? = null,

    @SerializedName("customOrderItems")
    var customOrderItems: List<CustomProductNetworkModel>? = null,

    @SerializedName("payment")
    var payment: OrderPayment? = null,

    @SerializedName("isActive")
    var isActive: Boolean = false,

    @SerializedName("orderMessage")
    var orderMessage: String? = null,

    @SerializedName("deliveryDetails")
    var deliveryDetail: DeliveryDetail? = null,

    @SerializedName("loyalty")
    var loyalty: LoyaltyTransaction? = null,

    @SerializedName("deliveryPartnerDetails")
    var deliveryPartnerDetails: DeliveryPartnerRemote? = null,

    @SerializedName("isReviewed")
    var isReviewed: Boolean = false,

    @SerializedName("history")
    var orderStatusHistory: List<OrderStatusHistory>? = null,

    @SerializedName("offerDetails")
    private var offerDetails: List<Any>? = null,

    @SerializedName("coupon")
    var coupon: CouponInCart? = null,

    @SerializedName("version")
    var orderVersionNumber: String? = null,

    @SerializedName("orderSessionId")
    private var orderSessionId: String? = null,

    @SerializedName("pickupFromStore")
    var takeAway: Boolean = false,

    @SerializedName("scratchCardApplied")
    var scratchCardApplied: Boolean = false,

    @SerializedName("timeLeftForCancellation")
    var timeLeftForCancellation: Int = 0,

    @SerializedName("maxTimeForCancellation")
    var maxTimeForCancellation: Int = 0,

    @SerializedName("scratchCard")
    var scratchCard: ScratchCardNetworkModel? = null,

    @SerializedName("offersApplicable")
    var specialOffer: List<Offer>? = null,

    @SerializedName("valueOffersApplicable")
    var valueOffersApplicable: List<Offer>? = null,

    @SerializedName("enableForCancellation")
    var enableForCancellation: Boolean = false
) : OrderStatusLists {

}
