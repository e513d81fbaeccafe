/*
 * Coupon state of a store cart; resolvePaymentMode checks isCouponApplied and a non-zero
 * discountAmount before reading coupon.
 */
package com.symelor.data.cart.remote

import com.google.gson.annotations.SerializedName

data class CouponInCart(
	@SerializedName("discountAmount") var discountAmount: Double,
	@SerializedName("couponAppliedStatus") var isCouponApplied: Boolean,
	@SerializedName("couponApplied") var coupon: Coupon?
)
