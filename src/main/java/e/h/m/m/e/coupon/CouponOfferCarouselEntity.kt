/*
 * Wraps the list of coupon offers shown as one carousel.
 */
package e.h.m.m.e.coupon

data class CouponOfferCarouselEntity(
    val offerList: List<CouponOfferListUiModel>
)
