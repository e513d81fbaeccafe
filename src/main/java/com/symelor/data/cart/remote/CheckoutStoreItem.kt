/*
 * Holds one store's slice of the checkout response (bill, products, redeemed points, coupon,
 * offers and the store) and works out which payment modes the customer may use. resolvePaymentMode
 * narrows the store's enabled modes to those the applied coupon also allows, falls back to the
 * coupon's own enabled modes when they share none, and passes the chosen list to
 * PaymentMode.fromPaymentOptions.
 */
package com.symelor.data.cart.remote

import com.google.gson.annotations.SerializedName
import com.symelor.data.cart.remote2.CustomProductRemoteModel
import com.symelor.data.cart.remote2.HomeDeliveryProduct
import com.symelor.data.cart.remote2.HomeDeliveryStore
import com.symelor.data.cart.remote2.HomeDeliveryStorePayments
import com.symelor.data.offer2.Offer
import com.symelor.data.offer2.SpendDiscountOffer
import java.io.Serializable

data class CheckoutStoreItem(
	@SerializedName("bill") var bill: CheckoutBill?,
	@SerializedName("products") var products: List<HomeDeliveryProduct>?,
	@SerializedName("customProducts") var customProducts: List<CustomProductRemoteModel>?,
	@SerializedName("pointRedeemed") var pointsInCart: PointsInStoreCart?,
	@SerializedName("coupon") var couponInCart: CouponInCart?,
	@SerializedName("offersApplicable") var applicableOffer: List<Offer>?,
	@SerializedName("valueOffersApplicable") var valueOfferList: List<SpendDiscountOffer>?,
	@SerializedName("store") var store: HomeDeliveryStore?
) : Serializable {
	/**
	 * Needs couponInCart, store and store.paymentModes to be non-null on every path that reaches
	 * them; each !! throws NullPointerException otherwise.
	 */
	fun resolvePaymentMode(): PaymentMode {
		if (couponInCart!!.isCouponApplied) {
			// A coupon with zero discount is treated as if none were applied, so the store's modes
			// decide.
			if (couponInCart!!.discountAmount != 0.0) {
				// 1. Find intersection between coupon applied and store
				val intersection = arrayListOf<HomeDeliveryStorePayments>()

				val couponAppliedAllowedPayments = couponInCart!!
					.coupon
					?.paymentModes
					?: emptyList()
				val couponAppliedPayments = couponAppliedAllowedPayments.filter { it.enabled }

				val storePaymentAllowedPayments = store!!.paymentModes
				val storePayments = storePaymentAllowedPayments!!.filter { it.enabled }
				// 2. Find common cash payment mode between coupon applied and store
				val couponAppliedCash = couponAppliedPayments.find { it.code == "CASH" }

				if (couponAppliedCash != null) {
					// We can get it from store
					val storePaymentCash =
						storePayments.find { it.code == "CASH" }

					if (storePaymentCash != null) {
						// At most one CASH and one DIGITAL entry can enter the intersection, each
						// taken from the store's list.
						intersection.add(storePaymentCash)
					}
				}
				// 3. Find common digital payment mode between coupon applied and store
				val couponAppliedDigital = couponAppliedPayments.find {
					it.code == "DIGITAL"
				}

				if (couponAppliedDigital != null) {
					// We can get it from store
					val storePaymentDigital = storePayments.find {
						it.code == "DIGITAL"
					}

					if (storePaymentDigital != null) {
						intersection.add(storePaymentDigital)
					}
				}
				// 4. Use store intersection or coupon payment modes
				if (intersection.isEmpty()) {
					// Example: the coupon enables only CASH and the store enables only DIGITAL;
					// nothing is shared, so the coupon's [CASH] is used and Cash is returned.
					intersection.addAll(couponAppliedPayments)
				}

				// Example: the coupon enables CASH and DIGITAL, the store only DIGITAL, so the
				// intersection is [DIGITAL] and Online is returned.
				return PaymentMode.fromPaymentOptions(intersection)
			}
		}

		// Disabled store entries are ignored inside fromPaymentOptions, so this list needs no
		// filtering here.
		return PaymentMode.fromPaymentOptions(store!!.paymentModes!!)
	}
}
