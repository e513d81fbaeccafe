/*
 * Gson model of the bill totals for one store's checkout. Several Kotlin names differ from their
 * JSON keys, for example totalAmount is read from "amount" and totalProducts from "productCount",
 * so renaming a property is safe but changing a SerializedName value changes the wire format.
 */
package com.symelor.data.cart.remote

import com.google.gson.annotations.SerializedName

/**
 * Every property is a non-null primitive, and Gson fills fields reflectively, so a key missing
 * from the JSON leaves that field at 0.
 */
data class CheckoutBill(
	@SerializedName("amount") var totalAmount: Double,
	@SerializedName("totalProductPrice") var totalProductPrice: Double,
	@SerializedName("payableAmount") var payableAmount: Double,
	@SerializedName("productCount") var totalProducts: Long,
	@SerializedName("deliveryAmount") var deliveryAmount: Double,
	@SerializedName("valueDiscount") var valueDiscount: Double,
	@SerializedName("couponDiscount") var couponDiscount: Double,
	@SerializedName("homeDeliveryRemainingMov") var homeDeliveryRemainingMov: Double,
	@SerializedName("homeDeliveryMov") var homeDeliveryMov: Double,
	@SerializedName("thirdPartyDeliveryAmount") var thirdPartyDeliveryAmount: Double,
	@SerializedName("deliveryPenalty") var deliveryPenalty: Double,
	@SerializedName("distanceCharge") var distanceCharge: Double,
	@SerializedName("totalDiscount") var totalDiscount: Double,
	@SerializedName("totalSavingAmount") var totalSavingAmount: Double
)
