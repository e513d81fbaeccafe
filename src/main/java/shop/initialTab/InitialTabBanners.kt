/*
 * Holds one banner's display data, keeping the deeplink both as a String and as an
 * android.net.Uri; only isShopCouponType is non-null.
 */
package shop.initialTab

import android.net.Uri

data class InitialTabBanners(
    val id: String?,
    val imageUrl: String?,
    val deeplink: String?,
    val deeplinkUri: Uri?,
    val title: String?,
    val bannerType: String?,
    val isShopCouponType: Boolean,
    val shopName: String?,
    val couponDescription: String?,
    val storeCodes: String?
)
