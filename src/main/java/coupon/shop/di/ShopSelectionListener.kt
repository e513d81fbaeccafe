/*
 * Callback that receives a StoreOfferFragment through onShopSelected.
 */
package coupon.shop.di

import obvenex.ui.StoreOfferFragment

interface ShopSelectionListener{
    fun onShopSelected(shopId: StoreOfferFragment)
}
