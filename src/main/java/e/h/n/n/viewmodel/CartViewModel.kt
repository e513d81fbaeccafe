/*
 * Exposes DetailsViewModel's reactive outcomes to the UI as LiveData and forwards UI actions to
 * it. Each LiveData is built lazily on first read by toLiveData, which is given the shared
 * CompositeDisposable. Most methods are one-line delegations whose names differ from the repo
 * method they call, so read the call itself. onCleared tears down the receiver, StoresComponents
 * and the composite together.
 */
package e.h.n.n.viewmodel

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.extensions.getEmptyString
import app.extensions.toLiveData
import app.network.Result
import app.offers.bogo.carousel.BoGoCarouselEntity
import e.h.m.m.e.exclusive.ExclusiveOfferSingleUiModel
import home.section.previousorder.PreviousOrderProductUiModel
import e.h.m.m.e.topsaving.TopSavingProductUiModel
import app.store.details.presenter.DetailsViewModel
import app.routing2.StoresComponents
import com.symelor.data.downtime.CartUpdateModel
import com.symelor.data.offer.ui.HighLightedOfferUiModel
import com.symelor.data.offer.ui.SpecialBogoOfferUiModel
import com.symelor.data.store.model4.Review
import io.reactivex.disposables.CompositeDisposable

class CartViewModel(
        private val repo: DetailsViewModel,
        private val compositeDisposable: CompositeDisposable
) : ViewModel() {

    /**
     * Read once at construction, with null turned into an empty string; shareShopUrl always sends
     * this snapshot, so later changes to referAndEarn are not picked up.
     */
    private val storeIdentifier: String = repo.referAndEarn.referralShareImageUrl.orEmpty()

    /**
     * Because loadStore reads this value, the first loadStore call is what creates the LiveData if
     * nothing else has read it yet.
     */
    val cartLiveData: LiveData<Result<List<Any>>> by lazy {
        repo.detailsOutcome.toLiveData(compositeDisposable)
    }
    val productsLiveData: LiveData<Result<List<HighLightedOfferUiModel>>> by lazy {
        repo.highLightedOffersOutcome.toLiveData(compositeDisposable)
    }
    val storeLiveData: LiveData<Result<BoGoCarouselEntity>> by lazy {
        repo.bogoCarouselOutcome.toLiveData(compositeDisposable)
    }
    val refreshLiveData: LiveData<Result<Unit>> by lazy {
        repo.saveAddressOutcome.toLiveData(compositeDisposable)
    }
    /**
     * Cached from remote config on first access, whereas animationUrl rereads it on every call.
     */
    val storePhoneNumber: String by lazy {
        repo.normeVex()
    }
    val messageLiveData: LiveData<Result<String>> by lazy {
        repo.referralCodeOutcome.toLiveData(compositeDisposable)
    }
    val imageLiveData: LiveData<Result<Uri>> by lazy {
        repo.shareImageOutcome.toLiveData(compositeDisposable)
    }
    private val errorsLiveData: LiveData<Result<Boolean>> by lazy {
        repo.serviceableOutcome.toLiveData(compositeDisposable)
    }
    val customerLiveData: LiveData<CartUpdateModel> by lazy {
        repo.cartCountSubject.toLiveData(compositeDisposable)
    }
    private val cartCountLiveData: LiveData<Int> by lazy {
        repo.indexSubject.toLiveData(compositeDisposable)
    }
    /**
     * These getters have no backing field and query repo again on every access, unlike
     * storeIdentifier.
     */
    val store get() = repo.referAndEarn

    val animationUrl get() = repo.shopFrontLottie()
    val cartSummary get() = repo.storeToolbarData
    val couponApplied: Boolean? get() = repo.isStoreOpen

    /**
     * These values live only in this ViewModel; they survive configuration changes along with it
     * but are never handed to repo.
     */
    var amount: Double = 0.0
    var count: Int = 0
    var isLoading: Boolean = false
    var isFreeDelivery: Boolean = false
    var variantId: String = getEmptyString()

    fun refreshCart() {
        repo.observeCartCount()
    }

    fun shareShopUrl() {
        repo.shareImage(storeIdentifier)
    }

    /**
     * The value stays null until the first outcome is delivered, so two calls made before then
     * both request the store; shopOn and fromNotification are passed through unchanged.
     */
    fun loadStore(storeId: String, shopOn: Boolean, fromNotification: Boolean, refreshPage: Boolean) {
        // Requests the store only when forced or nothing has been loaded yet
        if (refreshPage || cartLiveData.value == null) repo.loadStoreDetails(storeId, shopOn, fromNotification)
    }

    fun resetState() {
        repo.loadValueOfferHighlights()
    }

    fun hasItems(): Boolean {
        return repo.hasMemberAndAddress()
    }

    /**
     * Registers the cart receiver that onCleared unregisters.
     */
    fun retryLoad() {
        repo.registerCartReceiver()
    }

    /**
     * The quantity methods pass position and total to repo unchanged; this class does no checking
     * of its own.
     */
    fun addItem(item: ExclusiveOfferSingleUiModel, storedId: String, storeName: String, position: Int, total: Int) {
        repo.updateExclusiveOfferQuantity(item, storedId, storeName, position, total)
    }

    fun updateItem(item: PreviousOrderProductUiModel, position: Int, total: Int) {
        repo.updatePreviousOrderProductQuantity(item, position, total)
    }

    fun addProduct(item: SpecialBogoOfferUiModel, quantity: Int) {
        repo.updateBogoQuantity(item, quantity)
    }

    fun updateVariant(storedId: String, item: TopSavingProductUiModel, position: Int, total: Int) {
        repo.updateTopSavingProductQuantity(storedId, item, position, total)
    }

    fun hasPendingChanges(): Boolean {
        return repo.shouldShowFeedback()
    }

    fun resetCart() {
        repo.saveStoreAddress()
    }

    fun rateStore() {
        repo.toggleDelivering()
    }

    /**
     * This property has no backing field; both reading and writing go straight to repo.
     */
    var freeDeliveryAnimShown: Boolean
        get() = repo.isFreeDeliveryAnimationShown()
        set(shown) = repo.setFreeDeliveryAnimationShown(shown)

    fun submitReview(review: Review) {
        repo.addUserReview(review)
    }

    /**
     * Disposing, rather than clearing, leaves the composite unusable for further subscriptions,
     * which matters when a factory hands the same instance to a later CartViewModel.
     */
    override fun onCleared() {
        super.onCleared()
        repo.unregisterCartReceiver()
        StoresComponents.reset()
        compositeDisposable.dispose()
    }

    fun selectStore(storeId: String) {
        repo.addAllPreviousOrderProducts(storeId)
    }

    /**
     * minQuantity and maxQuantity are forwarded with no bounds check in this class.
     */
    fun updateProductQuantity(storedId: String, productId: String, quantity: Int, minQuantity: Int, maxQuantity: Int) {
        repo.updatePopularProductQuantity(storedId, productId, quantity, minQuantity, maxQuantity)
    }

    fun reload() {
        repo.loadReferralCode()
    }

}
