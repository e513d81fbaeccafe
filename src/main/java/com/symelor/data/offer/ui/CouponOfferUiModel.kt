/*
 * Turns a coupon response into display data for a coupon card. The secondary constructor fills
 * fields the response lacks with zeros, empty lists or empty strings. It also picks a dark and
 * light background colour from two parallel palettes by the card's index. The companion holds both
 * palettes and the string-to-discount-type mapping.
 */
package com.symelor.data.offer.ui

import app.extensions.getEmptyString
import app.extensions.toReadableDate
import com.symelor.data.ColorRes
import com.symelor.data.offer.remote.CouponRemoteResponse
import com.symelor.data.store.model.PaymentMode

data class CouponOfferUiModel(
    val offerName: String,
    val validity: String,
    val couponCode: String,
    val discountValue: Int,
    val validFrom: String,
    val numberOfUsage: Int,
    val couponId: Int,
    val campaignId: Int,
    val createdOn: String,
    val paymentMode: List<PaymentMode>,
    val minSpendAmount: Int,
    val maxDiscount: Int,
    val description: String,
    val bgColorDark: Int,
    val bgColor: Int,
    val deepLink: String,
    val discountType: DiscountType,
    val canApply: Boolean,
    val errorMsg: String
) {

    /**
     * discountValue and maxDiscount both take the response's maxDiscount. The last argument is
     * positional and fills errorMsg from displayText. i picks the colours by remainder: with three
     * colours, i = 4 gives index 1, the orange pair. So the palette repeats every three cards. i
     * must not be negative, because a negative remainder would index outside the list.
     */
    constructor(i: Int = 0, remoteModel: CouponRemoteResponse) : this(
        offerName = remoteModel.campaignName.orEmpty(),
        validity = remoteModel.valid_till.orEmpty().toReadableDate(),
        couponCode = remoteModel.coupon_code.orEmpty(),
        discountValue = remoteModel.maxDiscount,
        validFrom = getEmptyString(),
        numberOfUsage = 0,
        couponId = remoteModel.id,
        campaignId = 0,
        createdOn = getEmptyString(),
        paymentMode = emptyList(),
        minSpendAmount = 0,
        maxDiscount = remoteModel.maxDiscount,
        description = remoteModel.description.orEmpty(),
        bgColorDark = colorRes[i % colorRes.size],
        bgColor = colorResLight[i % colorResLight.size],
        deepLink = getEmptyString(),
        discountType = fromApiValue(getEmptyString()),
        canApply = remoteModel.canApply,
        remoteModel.displayText.orEmpty()
    )

    /**
     * The apiValue strings match the literals that fromApiValue compares against.
     */
    enum class DiscountType(private val apiValue: String) {
        PERCENT("percentage"),
        AMOUNT("amount")
    }

    companion object {
        /**
         * The two lists stay index-aligned, so each dark colour pairs with the light colour at the
         * same position. Both lists must stay non-empty, or the remainder in the constructor
         * divides by zero.
         */
        private val colorRes =
            listOf(
                ColorRes.dark_card_green,
                ColorRes.card_orange_dark,
                ColorRes.card_blue_dark
            )

        private val colorResLight =
            listOf(
                ColorRes.light_green,
                ColorRes.card_orange,
                ColorRes.card_blue
            )

        /**
         * Matching is exact and case-sensitive, so "PERCENTAGE" maps to AMOUNT.
         */
        fun fromApiValue(discountType: String): DiscountType {
            return when (discountType) {
                "percentage" -> DiscountType.PERCENT
                "amount" -> DiscountType.AMOUNT
                // Unknown values fall back to AMOUNT
                else -> DiscountType.AMOUNT
            }
        }
    }
}
