/*
 * Carries a whole cart as it arrives in the data field of a cart response. It holds the product
 * and custom-product lists with their counts, the store, delivery charges, coupon and offers, and
 * bill totals before and after discount. It also holds the delivery and payment preferences, the
 * amounts still needed for delivery, prescription needs and deleted retailer products.
 */
package com.symelor.data.cart.remote.model

import com.google.gson.annotations.SerializedName
import com.symelor.data.offers.networkEntities.gsonConverters.MedicalPrescriptionImgs
import java.io.Serializable
import java.util.ArrayList
import java.util.List

/**
 * Gson fills these fields without running the Kotlin constructor, so a non-null type such as
 * appliedCoupon or cartProducts can still be null when its key is absent. Java serialization also
 * needs every non-null nested value to be serializable.
 */
data class CartData(

    @SerializedName("cartCustomProductsCount") val cartCustomProductsCount: Int,
    @SerializedName("cartCustomProducts") val cartCustomProducts: ArrayList<CartCustomProducts>,
    @SerializedName("deliveryCharges") val deliveryCharges: DeliveryCharges?,
    @SerializedName("store") val store: StoreData,
    @SerializedName("billBeforeDiscount") val billBeforeDiscount: Double,
    @SerializedName("deliveryAddress") val deliveryAddress: Any?,
    @SerializedName(value = "appliedCoupon") val appliedCoupon: AppliedCoupon,
    @SerializedName("cartOffers") val cartOffers: ArrayList<CartOffers>?,
    @SerializedName("cartId") val cartId: String,
    @SerializedName("distanceAlert") val distanceAlert: String?,
    @SerializedName("totalBill") val totalBill: Double,
    @SerializedName("totalDiscount") val totalDiscount: Double,
    @SerializedName("totalSavings") val totalSaving: Double,
    @SerializedName("cartProducts") val cartProducts: ArrayList<CartProducts>,
    @SerializedName("deliveryPreference") val deliveryPreference: String,
    @SerializedName("paymentPreference") val paymentPreference: String,
    @SerializedName("cartProductsCount") val cartProductsCount: Int,
    @SerializedName("homeDeliveryRemainingMOV") val homeDeliveryRemainingMOV: Double,
    @SerializedName("deliveryAmountLeft") val deliveryAmountLeft: Double,
    @SerializedName("medicalPrescriptionRequired") val medicalPrescriptionRequired: Boolean,
    @SerializedName("medicalPrescription") val medicalPrescription: List<MedicalPrescriptionImgs>,
    @SerializedName("deletedRetailerProducts") val deletedRetailerProductIds : ArrayList<DeletedRetailerProductIds>
) : Serializable
