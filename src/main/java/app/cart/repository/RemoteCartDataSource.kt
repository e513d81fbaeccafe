/*
 * Network side of the cart. Each call is a one-shot Single, and the reads and cart changes resolve
 * to server response models.
 */
package app.cart.repository

import app.cart.model.CartCustomProductEntity
import app.network.model.DataEnvelope
import app.network.model.ResultEnvelope
import com.symelor.data.bannerspaces.remote.BannerSpacesNetworkModel
import com.symelor.data.cart.remote.model.CartItemsDataWrapper
import com.symelor.data.offer2.CombinedOfferNetworkModel
import com.symelor.data.offer2.HighLightedOfferNetworkModel
import io.reactivex.Single

interface RemoteCartDataSource {

    fun fetchCart(): Single<CartItemsDataWrapper>
    fun fetchCategories(): Single<ResultEnvelope<HighLightedOfferNetworkModel>>
    fun fetchCombinedOffers(): Single<ResultEnvelope<CombinedOfferNetworkModel>>
    /**
     * Removal and quantity updates address an existing line by offerGuid, while addToCart takes a
     * productCode.
     */
    fun removeFromCart(storeId: String, offerGuid: String, quantity: Int): Single<CartItemsDataWrapper>
    fun addToCart(storeId: String, productCode: String, quantity: Int): Single<CartItemsDataWrapper>
    fun updateCartQuantity(storeId: String, offerGuid: String, quantity: Int): Single<CartItemsDataWrapper>
    fun applyCoupon(storeId: String, couponCode: String): Single<CartItemsDataWrapper>
    /**
     * Emits only Unit, so callers learn just whether the order call succeeded or failed.
     */
    fun placeOrder(storeId: String, addressId: String, paymentSystem: Int, orderModel: CartCustomProductEntity): Single<Unit>
    fun fetchBanners(): Single<DataEnvelope<BannerSpacesNetworkModel>>
}
