/*
 * Summary of one delivery order, filled from JSON by Gson through the @SerializedName keys,
 * several of which differ from the property names, such as createdOn to orderCreateDate,
 * productCount to totalItems and pickupFromStore to takeAway.
 */
package com.symelor.data.delivery.order

import com.google.gson.annotations.SerializedName
import com.symelor.data.offer2.Offer
import com.symelor.data.cart.remote.CouponInCart
import com.symelor.data.chat.ChatGroup
import com.symelor.data.cart.remote2.HomeDeliveryStore

/**
 * Every property has a default, so a key missing from the JSON leaves null, 0 or false. The class
 * is also usable wherever an OrderStatusLists is expected.
 */
data class DeliveryOrderMinimal(
    @SerializedName("orderId")
    val orderId: String? = null,

    @SerializedName("chatMeta")
    val chatMeta: ChatGroup? = null,

    @SerializedName("createdOn")
    val orderCreateDate: String? = null,

    @SerializedName("deliveryStatus")
    val deliveryStatus: String? = null,

    @SerializedName("store")
    val store: HomeDeliveryStore? = null,

    @SerializedName("productCount")
    val totalItems: Long = 0,

    @SerializedName("payment")
    val payment: OrderPayment? = null,

    @SerializedName("pickupFromStore")
    val takeAway: Boolean = false,

    @SerializedName("isActive")
    val isActive: Boolean = false,

    @SerializedName("coupon")
    val coupon : CouponInCart? = null,

    @SerializedName("offersApplicable")
    val specialOffer: List <Offer>? = null,

    @SerializedName("valueOffersApplicable")
    val valueOffersApplicable: List <Offer>? = null,
) :OrderStatusLists
