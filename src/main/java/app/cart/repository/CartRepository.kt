/*
 * Contract between the cart home screen and its data. Observe methods hand out Subjects for cart
 * items, categories, banners, summary and the selected offer, and the remaining methods act on the
 * cart.
 */
package app.cart.repository

import app.drawable.model.cart.CartHomeUiModel
import app.cart.model.CartCustomProductEntity
import app.cart.model.CartHomeListProduct
import app.cart.model.CartHomeListUnAvailableProduct
import app.network.Result
import com.symelor.data.bannerspaces.remote.BannerSpacesNetworkModel
import com.symelor.data.downtime.CartUpdateModel
import com.symelor.data.offer.ui.CombineOfferUiModel
import com.symelor.data.offer.ui.HighLightedOfferUiModel as HighlightedOfferUiModel
import io.reactivex.subjects.Subject

/**
 * Methods returning Unit report nothing to the caller. Their outcome has to be read from the Subject
 * streams.
 */
interface CartRepository {
    fun observeCartItems(): Subject<Result<CartHomeUiModel>>
    fun observeCategories(): Subject<Result<List<HighlightedOfferUiModel>>>
    fun observeBanners(): Subject<Result<List<BannerSpacesNetworkModel>>>
    fun refreshCart()
    fun applyCouponCode(couponCode: String, storeId: String)
    fun updateItem(offer: CombineOfferUiModel)
    fun removeItem(item: CartHomeListProduct)
    /**
     * Unlike items, categories and banners, the summary is not wrapped in Result, so no loading or
     * error state travels on it.
     */
    fun observeCartSummary(): Subject<CartUpdateModel>

    fun placeOrder(product: CartCustomProductEntity, isCustom: Boolean)

    fun retryLoad()

    fun setLoading(loading: Boolean)

    fun observeSelectedOffer(): Subject<CartHomeListProduct>

    fun applyOffer(offer: CartHomeListProduct)

    fun removeOffer(offer: CartHomeListProduct)

    /**
     * The default lives on the interface, so callers that omit force get true.
     */
    fun modifyCombinedOffer(offer: CombineOfferUiModel, force: Boolean = true)

    fun dismissError()

    fun updateOffer(product: CartHomeListUnAvailableProduct)

    /**
     * This is the only member that returns an answer directly instead of through a Subject.
     */
    fun isCartEmpty(): Boolean
}
