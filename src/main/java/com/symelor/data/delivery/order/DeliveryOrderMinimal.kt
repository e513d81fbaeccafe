package com.symelor.data.delivery.order

import com.google.gson.annotations.SerializedName
import com.symelor.data.offer2.Offer
import com.symelor.data.cart.remote.CouponInCart
import com.symelor.data.chat.ChatGroup
import com.symelor.data.cart.remote2.HomeDeliveryStore

data class DeliveryOrderMinimal(
    @SerializedName("orderId")
    override val orderId: String? = null,

    @SerializedName("chatMeta")
    override val chatMeta: ChatGroup? = null,

    @SerializedName("createdOn")
    override val orderCreateDate: String? = null,

    @SerializedName("deliveryStatus")
    override val deliveryStatus: String? = null,

    @SerializedName("store")
    override val store: HomeDeliveryStore? = null,

    @SerializedName("productCount")
    override val totalItems: Long = 0,

    @SerializedName("payment")
    override val payment: OrderPayment? = null,

    @SerializedName("pickupFromStore")
    override val takeAway: Boolean = false,

    @SerializedName("isActive")
    override val isActive: Boolean = false,

    @SerializedName("coupon")
    override val coupon : CouponInCart? = null,

    @SerializedName("offersApplicable")
    override val specialOffer: List <Offer>? = null,

    @SerializedName("valueOffersApplicable")
    override val valueOffersApplicable: List <Offer>? = null,
) :OrderStatusLists
