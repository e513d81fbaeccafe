/*
 * Injection entry point that supplies the shop coupon offer fragment with its dependencies.
 */
package app.coupons.offers.di

import com.melvito.offers.shopcouponoffers.view.ShopCouponOfferFragment

interface OffersComponent {
    fun inject(shopCouponFragment: ShopCouponOfferFragment)
}
