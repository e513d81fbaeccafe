/*
 * Contract between the store-details screen and its presenter, which StoreDetailsModule binds to
 * StoreDetailsPresenter. Results travel out through Rx subjects, mostly wrapped in Result. Loads,
 * cart-quantity updates and UI flags travel in as plain method calls.
 */
package app.store.details.presenter

import android.net.Uri
import app.network.Result
import app.store.detail.StoreDetailToolBarData as StoreToolbarData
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

interface DetailsViewModel {
    /**
     * Exposed as Subject rather than Observable, so any holder can both subscribe and push values.
     */
    val detailsOutcome: Subject<Result<List<Any>>>
    val bogoCarouselOutcome: Subject<Result<BoGoCarouselEntity>>
    val highLightedOffersOutcome: Subject<Result<List<HighlightedOfferUiModel>>>
    val referralCodeOutcome: Subject<Result<String>>
    val saveAddressOutcome: Subject<Result<Unit>>
    val shareImageOutcome: Subject<Result<Uri>>
    val serviceableOutcome: Subject<Result<Boolean>>
    /**
     * Unlike the outcome subjects, this one and indexSubject carry raw values without a Result
     * wrapper.
     */
    val cartCountSubject: Subject<CartUpdateModel>
    val indexSubject: Subject<Int>

    /**
     * Null until a store has been loaded.
     */
    var isStoreOpen: Boolean?
    val referAndEarn: ReferAndEarnNew
    var storeToolbarData: StoreToolbarData

    fun loadStoreDetails(storeId: String, fromHome: Boolean, useCart: Boolean)
    fun loadReferralCode()
    fun loadValueOfferHighlights()
    fun observeCartCount()
    /**
     * Paired with unregisterCartReceiver as a start and stop hook.
     */
    fun registerCartReceiver()
    fun unregisterCartReceiver()
    fun toggleDelivering()
    fun saveStoreAddress()
    fun shareImage(shareImageUrl: String)
    fun addUserReview(userReview: Review)
    fun addAllPreviousOrderProducts(storeId: String)
    fun updatePreviousOrderProductQuantity(item: PreviousOrderProductUiModel, action: Int, source: Int)
    fun updateBogoQuantity(item: SpecialBogoOfferUiModel, action: Int)
    /**
     * The only quantity updater that takes a store name and a count but no action code.
     */
    fun updateExclusiveOfferQuantity(
        item: ExclusiveOfferSingleUiModel, storedId: String, storeName: String,
        count: Int, source: Int
    )
    fun updateTopSavingProductQuantity(storedId: String, item: TopSavingProductUiModel, action: Int, source: Int)
    /**
     * Takes both a quantity and an action code, while the other quantity updaters take one or the
     * other.
     */
    fun updatePopularProductQuantity(storedId: String, productId: String, quantity: Int, action: Int, source: Int)
    fun hasMemberAndAddress(): Boolean
    fun shouldShowFeedback(): Boolean
    fun normeVex(): String
    fun shopFrontLottie(): String
    fun setFreeDeliveryAnimationShown(shown: Boolean)
    fun isFreeDeliveryAnimationShown(): Boolean
}
