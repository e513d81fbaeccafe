/*
 * Carries a nullable banner list and whether it is a shop-coupon banner.
 */
package shop.initialTab

data class InitialTabBannerCarouselEntity(
    val bannerList: List<InitialTabBanners>?,
    val isShopCouponBanner: Boolean
)
