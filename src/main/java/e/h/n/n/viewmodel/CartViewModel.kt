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

/**
 * Every action delegates to repo. The LiveData below hand their subscriptions to
 * compositeDisposable.
 */
class CartViewModel(
        private val repo: DetailsViewModel,
        private val compositeDisposable: CompositeDisposable
) : ViewModel() {

    /**
     * Read once at construction, so loadStoreDetails keeps using this value even if addressInfo
     * changes later.
     */
    private val storeIdentifier: String = repo.addressInfo.referralShareImageUrl

    /**
     * Lazy, so the stream is subscribed only on first access, and never if nothing reads it.
     */
    val cartLiveData: LiveData<Result<List<Any>>> by lazy {
        repo.observeMessages().toLiveData(compositeDisposable)
    }
    val productsLiveData: LiveData<Result<List<HighLightedOfferUiModel>>> by lazy {
        repo.observeDeliveryInfo().toLiveData(compositeDisposable)
    }
    val storeLiveData: LiveData<Result<BoGoCarouselEntity>> by lazy {
        repo.observeDialog().toLiveData(compositeDisposable)
    }
    val refreshLiveData: LiveData<Result<Unit>> by lazy {
        repo.observeNavigation().toLiveData(compositeDisposable)
    }
    /**
     * Cached from repo.storeName on first access, whereas cartId rereads repo.storeId on every
     * call.
     */
    val storeId: String by lazy {
        repo.storeName
    }
    val messageLiveData: LiveData<Result<String>> by lazy {
        repo.observeErrors().toLiveData(compositeDisposable)
    }
    val imageLiveData: LiveData<Result<Uri>> by lazy {
        repo.observeLocation().toLiveData(compositeDisposable)
    }
    private val errorsLiveData: LiveData<Result<Boolean>> by lazy {
        repo.observeErrorState().toLiveData(compositeDisposable)
    }
    val customerLiveData: LiveData<CartUpdateModel> by lazy {
        repo.observeCartState().toLiveData(compositeDisposable)
    }
    private val cartCountLiveData: LiveData<Int> by lazy {
        repo.observeCartCount().toLiveData(compositeDisposable)
    }
    /**
     * Custom getters, so these values always reflect repo's current state and are never cached
     * here.
     */
    val store get() = repo.addressInfo

    val cartId get() = repo.storeId
    val cartSummary get() = repo.storeCart
    val couponApplied: Boolean? get() = repo.isGuest

    /**
     * Plain fields held only in this ViewModel. They are never pushed to repo and outlive
     * configuration changes along with the ViewModel.
     */
    var amount: Double = 0.0
    var count: Int = 0
    var isLoading: Boolean = false
    var variantId: String = getEmptyString()

    fun refreshCart() {
        repo.hideLoading()
    }

    fun loadStoreDetails() {
        repo.setSearchQuery(storeIdentifier)
    }

    /**
     * Reading cartLiveData also creates its subscription if nothing has accessed it yet.
     */
    fun loadStore(storeId: String, isOpen: Boolean, isDelivery: Boolean, forceLoad: Boolean) {
        // Requests the store only when forced or nothing has been loaded yet
        if (forceLoad || cartLiveData.value == null) repo.setStoreOpen(storeId, isOpen, isDelivery)
    }

    fun resetState() {
        repo.onBackPressed()
    }

    fun hasItems(): Boolean {
        return repo.isAvailable
    }

    fun retryLoad() {
        repo.showLoading()
    }

    fun addItem(item: ExclusiveOfferSingleUiModel, storedId: String, storeName: String, position: Int, total: Int) {
        repo.openStoreMap(item, storedId, storeName, position, total)
    }

    fun updateItem(item: PreviousOrderProductUiModel, position: Int, total: Int) {
        repo.showOfferDialog(item, position, total)
    }

    fun addProduct(item: SpecialBogoOfferUiModel, quantity: Int) {
        repo.updateQuantity(item, quantity)
    }

    fun updateVariant(storedId: String, item: TopSavingProductUiModel, position: Int, total: Int) {
        repo.showPromoBanner(storedId, item, position, total)
    }

    fun hasPendingChanges(): Boolean {
        return repo.isSelected
    }

    fun resetCart() {
        repo.onStart()
    }

    fun submitCart() {
        repo.reload()
    }

    fun setAutoRefresh(autoRefresh: Boolean) {
        repo.setRefreshing(autoRefresh)
    }

    fun submitReview(review: Review) {
        repo.addItem(review)
    }

    /**
     * Runs once, when the owner is finished for good rather than on rotation. Repo,
     * StoresComponents and the disposables are released together here.
     */
    override fun onCleared() {
        super.onCleared()
        repo.dismiss()
        StoresComponents.reset()
        compositeDisposable.dispose()
    }

    fun selectStore(storeId: String) {
        repo.showMessage(storeId)
    }

    fun updateProductQuantity(storedId: String, productId: String, quantity: Int, minQuantity: Int, maxQuantity: Int) {
        repo.showProductSheet(storedId, productId, quantity, minQuantity, maxQuantity)
    }

    fun reload() {
        repo.refresh()
    }

    fun hasCoupon(): Boolean {
        return repo.hasCoupons()
    }

}
