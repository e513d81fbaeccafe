/*
 * Builds one coupon offer display model from either of two remote responses. CouponOffer supplies
 * every field, with nulls turned into empty strings. CouponRemoteResponse supplies only name,
 * expiry, code, id, description and a discount amount, and the remaining fields get fixed
 * defaults.
 */
package e.h.m.m.e.coupon

import app.extensions.getEmptyString
import app.extensions.toReadableDate
import com.symelor.data.offer.remote.CouponRemoteResponse
import com.symelor.data.offer.ui.CouponOfferUiModel
import com.symelor.data.offer.ui.CouponOfferUiModel.DiscountType
import com.symelor.data.offer2.CouponOffer

data class CouponOfferListUiModel(
    val offerName: String,
    val validity: String,
    val couponCode: String,
    val discountValue: Int,
    val validFrom: String,
    val numberOfUsage: Int,
    val couponId: Int,
    val campaignId: Int,
    val createdOn: String,
    val minSpendAmount: Int,
    val maxDiscount: Int,
    val description: String,
    val deepLink: String,
    val discountType: DiscountType
) {
    /**
     * validTill becomes empty when null and then goes through toReadableDate, while validFrom and
     * createdOn keep their raw text. The discount type is looked up from the API string through
     * fromApiValue.
     */
    constructor(remoteModel: CouponOffer) : this(
        remoteModel.campaignName.orEmpty(),
        remoteModel.validTill.orEmpty().toReadableDate(),
        remoteModel.couponCode.orEmpty(),
        remoteModel.discountValue,
        remoteModel.validFrom.orEmpty(),
        remoteModel.numberOfUsage,
        remoteModel.couponId,
        remoteModel.campaignId,
        remoteModel.createdOn.orEmpty(),
        remoteModel.minSpendAmount,
        remoteModel.maxDiscount,
        remoteModel.description.orEmpty(),
        remoteModel.deeplink.orEmpty(),
        CouponOfferUiModel.fromApiValue(remoteModel.discountType.orEmpty())
    )

    /**
     * Usage count, campaign id and minimum spend become 0, and validFrom, createdOn and the deep
     * link come from getEmptyString(). The discount type is always AMOUNT.
     */
    constructor(remoteModel: CouponRemoteResponse) : this(
        remoteModel.campaignName.orEmpty(),
        remoteModel.valid_till.orEmpty().toReadableDate(),
        remoteModel.coupon_code.orEmpty(),
        remoteModel.maxDiscount,
        getEmptyString(),
        0,
        remoteModel.id,
        0,
        getEmptyString(),
        0,
        remoteModel.maxDiscount,
        remoteModel.description.orEmpty(),
        getEmptyString(),
        DiscountType.AMOUNT
    )
}
