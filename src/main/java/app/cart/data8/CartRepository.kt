/*
 * Declares the cart operations that screens use. Methods return subjects for offers, freebies,
 * cart items and the cart summary, and commands change the cart through coupons, quantities, added
 * items, checked state and clearing, plus a manual refresh. Commands return nothing. The observe
 * methods hand out Subject, which callers can both subscribe to and push into.
 */
package app.cart.data8

import app.network.Result
import com.symelor.data.bogooffer.ui.BogoOfferCompactUiModel
import com.symelor.data.downtime.CartUpdateModel
import com.symelor.data.network.search.ElasticSearchFilterNetworkModel
import com.symelor.data.offer.ui.HighLightedOfferUiModel as HighlightedOfferUiModel
import com.symelor.data.search.filter.ElasticSearchProductUiModel
import io.reactivex.subjects.Subject

interface CartRepository {
    fun observeOffers(): Subject<Result<List<Any>>>
    fun observeFreebies(): Subject<Result<List<Any>>>
    fun applyCoupon(authToken: String, couponCode: String)

    fun refreshCart()

    fun isCartEmpty(): Boolean
    fun observeCartItems(): Subject<Result<List<HighlightedOfferUiModel>>>
    fun setLoading(loading: Boolean)
    fun updateQuantity(productDb: BogoOfferCompactUiModel, quantity: Int, position: Int)

    fun addItemWithOption(productId: String, product: ElasticSearchProductUiModel, quantity: Int, variantId: String, position: Int)
    fun setItemChecked(checked: Boolean, authToken: String, accessToken: String, filter: ElasticSearchFilterNetworkModel)
    fun setCouponApplied(applied: Boolean, authToken: String, accessToken: String)
    fun clearCart()
    fun addItemToCart(authToken: String, accessToken: String, id: String, filter: ElasticSearchFilterNetworkModel)

    /**
     * Emits the same CartUpdateModel type that CartLocalDataSource streams.
     */
    fun observeCartSummary(): Subject<CartUpdateModel>
}
