/*
 * Holds a list of coupon offer UI models with an exclusivity flag. The companion factory builds
 * one from remote coupon responses by wrapping each response in order.
 */
package app.scratchcard.model2

import e.h.m.m.e.coupon.CouponOfferListUiModel
import com.symelor.data.offer.remote.CouponRemoteResponse as ExclusiveOfferResponseModel

class OfferListEntity(
    val offerList: List<CouponOfferListUiModel>,
    val isExclusive: Boolean
) {
    companion object OfferListFactory {
        fun createFromExclusiveOffers(
            exclusiveOfferList: List<ExclusiveOfferResponseModel>,
            isExclusive: Boolean
        ): OfferListEntity {
            // Each response maps to exactly one UI model, so an empty input gives an entity with
            // an empty offer list.
            val offersList = exclusiveOfferList.map {
                CouponOfferListUiModel(it)
            }
            return OfferListEntity(offersList, isExclusive)
        }
    }
}
