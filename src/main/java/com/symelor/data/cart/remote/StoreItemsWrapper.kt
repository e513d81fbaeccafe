/*
 * Holds one checkout response for a store's items as Gson reads it: the item list, cart amount and
 * cart, online-payment discount texts, a distance alert, removed product ids and prescription
 * data.
 */
package com.symelor.data.cart.remote

import com.google.gson.annotations.SerializedName
import com.symelor.data.cart.remote2.HomeDeliveryCart
import com.symelor.data.offers.networkEntities.gsonConverters.MedicalPrescriptionImgs

/**
 * Some keys differ from the property names, such as removedProductIds and
 * maxDiscountForOnlinePaymentLong, so they map only through the annotations.
 */
data class StoreItemsWrapper(

    @SerializedName("storeItems") var storeItems: List<CheckoutStoreItem>?,
    @SerializedName("cartAmount") var cartAmount: Long,
    @SerializedName("cart") var cart: HomeDeliveryCart?,
    @SerializedName("maxDiscountForOnlinePaymentLong") var onlinePaymentDiscountLong: String?,
    @SerializedName("maxDiscountForOnlinePaymentShort") var onlinePaymentDiscountShort: String?,
    @SerializedName("distanceAlert") var distanceAlert: String?,
    @SerializedName("removedProductIds") var removedProduct: List<Any>?,
    @SerializedName("medicalPrescriptionRequired") var medicalPrescriptionRequired: Boolean,
    @SerializedName("medicalPrescription")  var medicalPrescription: List<MedicalPrescriptionImgs>?
)
