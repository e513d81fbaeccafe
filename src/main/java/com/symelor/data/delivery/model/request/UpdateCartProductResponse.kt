/*
 * Gson model of a cart update reply: refreshed store items and cart, total amount, removed product
 * ids and two online-payment discount texts.
 */
package com.symelor.data.delivery.model.request

import com.google.gson.annotations.SerializedName
import com.symelor.data.cart.remote2.HomeDeliveryCart
import com.symelor.data.cart.remote.CheckoutStoreItem

/**
 * cartAmount, a non-null Long, stays 0 when its key is absent.
 */
data class UpdateCartProductResponse(
    @SerializedName("storeItems") val storeItems: List<CheckoutStoreItem>?,
    @SerializedName("cart") val cart: HomeDeliveryCart?,
    @SerializedName("cartAmount") val cartAmount: Long,
    @SerializedName("removedProductIds") val removedProduct: List<Any>?,
    @SerializedName("maxDiscountForOnlinePaymentLong") val onlinePaymentDiscountLong: String?,
    @SerializedName("maxDiscountForOnlinePaymentShort") val onlinePaymentDiscountShort: String?,
)
