/*
 * Builds one bill summary for a completed order from either a delivery order detail or a remote
 * order details record, one secondary constructor each. Both constructors map payment, coupon and
 * offer data into the same primary fields. The companion helpers are used only to compute
 * isDiscountApplied. The remote record has no loyalty data, so its point fields are zero.
 */
package com.symelor.data.order.model

import com.symelor.data.offer2.SpendDiscountOffer
import com.symelor.data.delivery.order.DeliveryOrderDetail
import com.symelor.data.order.remote.OrderAppliedOffersRemote
import com.symelor.data.order.remote.OrderDetailsRemoteData

data class OrderCompleteBillAmountEntity(
    val totalItems: Int,
    val totalBillAmount: Double,
    val totalPayableAmt: Double,
    val pointBurned: Long,
    val pointEarned: Long,
    val pointBurnedRupeeValue: Double,
    val pointEarnedRupeeValue: Double,
    val isDiscountApplied: Boolean,
    val couponAmount: Double,
    val deliveryChargeAmount: Double,
    val totalValueOffer: Double,
    val isDeliveryChargeEnable: Boolean
) {

    companion object {
        // Sum of the applied value offers plus the coupon discount when a coupon is applied.
        private fun sumOfferAmounts(orderData: DeliveryOrderDetail): Double {
            // Counts only SpendDiscountOffer entries that are both applied and applicable. An
            // empty result sums to 0.0.
            val offerSum = orderData.valueOffersApplicable!!.filterIsInstance<SpendDiscountOffer>().filter {
                it.isApplied && it.isApplicable
            }.map { it.discountAmount }.sum()

            return when {
                // The coupon must be non-null here, or !! throws. For example, offers of 20 and 30
                // plus an applied 50 coupon give 100.
                orderData.coupon!!.isCouponApplied -> offerSum + orderData.coupon!!.discountAmount
                else               -> offerSum
            }
        }

        // Sum of the "VALUE_OFFER" discounts plus the coupon discount when a coupon is applied.
        private fun sumValueOffers(orderData: OrderDetailsRemoteData): Double {
            // The match on offerType is exact, so only entries typed "VALUE_OFFER" add their
            // discountValue.
            val valueOfferSum = orderData.appliedOffers!!.filterIsInstance<OrderAppliedOffersRemote>().filter {
                it.offerType == "VALUE_OFFER"
            }.map { it.discountValue }.sum()

            // A null coupon is accepted here and returns the offer sum alone.
            return orderData.coupon?.let {
                if (it.isCouponApplied) valueOfferSum + it.discountAmount else valueOfferSum
            } ?: valueOfferSum
        }
    }

    /**
     * Payment, loyalty, coupon and valueOffersApplicable must be non-null, or !! throws. Delivery
     * is taken out of totalBillAmount: a billAmount of 500 with deliveryAmount 40 gives 460.
     */
    constructor(orderDetail: DeliveryOrderDetail) : this(
        totalItems               = orderDetail.totalItems.toInt(),
        totalBillAmount          = orderDetail.payment!!.billAmount - orderDetail.payment!!.deliveryAmount,
        totalPayableAmt          = orderDetail.payment!!.payableAmt,
        pointBurned              = orderDetail.loyalty!!.pointsUsed,
        pointEarned              = orderDetail.loyalty!!.pointsEarned,
        pointBurnedRupeeValue    = orderDetail.loyalty!!.pointsUsed.toDouble() / 60,
        pointEarnedRupeeValue    = orderDetail.loyalty!!.pointsEarned.toDouble() / 60,
        isDiscountApplied        = sumOfferAmounts(orderDetail) != 0.0,
        couponAmount             = if (orderDetail.coupon!!.isCouponApplied) orderDetail.coupon!!.discountAmount else 0.0,
        deliveryChargeAmount     = orderDetail.payment!!.deliveryAmount,
        totalValueOffer          = orderDetail.valueOffersApplicable!!.filterIsInstance<SpendDiscountOffer>().filter { it.isApplied && it.isApplicable }.map { it.discountAmount }.sum(),
        isDeliveryChargeEnable   = orderDetail.payment!!.deliveryAmount > 0.0
    )

    /**
     * Payment and appliedOffers must be non-null, but coupon may be null. totalBillAmount uses the
     * pre-discount bill.
     */
    constructor(orderData: OrderDetailsRemoteData) : this(
        totalItems               = orderData.productCount,
        totalBillAmount          = orderData.payment!!.billBeforeDiscount.toDouble(),
        totalPayableAmt          = orderData.payment!!.totalBill.toDouble(),
        pointBurned              = 0L,
        pointEarned              = 0L,
        pointBurnedRupeeValue    = 0.0,
        pointEarnedRupeeValue    = 0.0,
        isDiscountApplied        = sumValueOffers(orderData) != 0.0,
        couponAmount             = orderData.coupon?.takeIf { it.isCouponApplied }?.discountAmount ?: 0.0,
        deliveryChargeAmount     = orderData.payment!!.deliveryAmount.toDouble(),
        totalValueOffer          = orderData.appliedOffers!!.filterIsInstance<OrderAppliedOffersRemote>().filter { it.offerType == "VALUE_OFFER" }.map { it.discountValue }.sum(),
        isDeliveryChargeEnable   = orderData.payment!!.deliveryAmount > 0
    )

    override fun toString(): String =
        "OrderCompleteBillAmountEntity(totalItems=$totalItems, totalBillAmount=$totalBillAmount, " +
                "totalPayableAmt=$totalPayableAmt, pointBurned=$pointBurned, pointEarned=$pointEarned, " +
                "pointBurnedRupeeValue=$pointBurnedRupeeValue, pointEarnedRupeeValue=$pointEarnedRupeeValue, " +
                "isDiscountApplied=$isDiscountApplied, couponAmount=$couponAmount, " +
                "deliveryChargeAmount=$deliveryChargeAmount, totalValueOffer=$totalValueOffer, " +
                "isDeliveryChargeEnable=$isDeliveryChargeEnable)"
}
