package app.store.details.presenter

import android.net.Uri
import app.network.Result
import app.store.detail.StoreToolbarData
import app.offers.bogo.carousel.BoGoCarouselEntity
import com.symelor.data.downtime.CartUpdateModel
import com.symelor.data.offer.ui.HighLightedOfferUiModel as HighlightedOfferUiModel
import com.symelor.data.offer.ui.SpecialBogoOfferUiModel
import com.symelor.data.store.model4.Review
import com.symelor.data.x.ReferAndEarnNew
import e.h.m.m.e.exclusive.ExclusiveOfferSingleUiModel
import e.h.m.m.e.topsaving.TopSavingProductUiModel
import home.section.previousorder.PreviousOrderProductUiModel
import io.reactivex.subjects.Subject
import io.reactivex.subjects.PublishSubject

/**
 * StoreDetailsModule binds this to StoreDetailsPresenter and also hands the same instance to
 * CartViewModelFactory.
 */
interface DetailsViewModel {
    fun observeErrorState(): Subject<Result<Boolean>>
    fun observeMessages(): b<Result<List<Any>>>
    fun observeErrors(): b<Result<String>>
    fun observeCartState(): Subject<CartUpdateModel>
    fun observeDeliveryInfo(): Subject<Result<List<HighlightedOfferUiModel>>>
    fun observeLocation(): b<Result<Uri>>
    fun observeDialog(): b<Result<BoGoCarouselEntity>>
    fun observeNavigation(): b<Result<Unit>>
    fun observeCartCount(): b<Int>

    val isSelected: Boolean
    val isAvailable: Boolean

    val storeId: String
    val storeCart: StoreToolbarData
    val storeName: String
    /**
     * addressInfo, and isGuest below, are nullable, so callers must handle null apart from any
     * real value.
     */
    val addressInfo: ReferAndEarnNew?

    val isGuest: Boolean?
    fun hasCoupons(): Boolean

    fun showMessage(message: String)
    fun showLoading()
    fun hideLoading()
    fun showOfferDialog(product: PreviousOrderProductUiModel, quantity: Int, maxQuantity: Int)
    fun updateQuantity(offer: SpecialBogoOfferUiModel, quantity: Int)
    fun addItem(product: Review)
    /**
     * The coordinates arrive as Int, not Double.
     */
    fun openStoreMap(
        offer: ExclusiveOfferSingleUiModel, name: String, address: String,
        latitude: Int, longitude: Int
    )

    fun showPromoBanner(
        packageName: String,
        offer: TopSavingProductUiModel,
        checkoutActivity: Int,
        count: Int
    )

    /**
     * The productId and storeId strings come before offerId, quantity and maxQuantity.
     */
    fun showProductSheet(
        productId: String, storeId: String,
        offerId: Int, quantity: Int, maxQuantity: Int
    )

    fun setStoreOpen(storeId: String, isOpen: Boolean, open: Boolean)
    fun setSearchQuery(query: String)
    fun onBackPressed()
    fun setRefreshing(isRefreshing: Boolean)
    fun onStart()
    fun refresh()
    fun reload()
    fun dismiss()
}
