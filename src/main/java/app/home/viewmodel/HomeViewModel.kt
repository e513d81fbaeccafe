/*
 * Exposes cart repository streams to the UI as LiveData and forwards user actions to the
 * repository. Each stream is converted with toLiveData on the shared compositeDisposable, and only
 * on first access through lazy. The load methods ask the repository to fetch only when a refresh
 * is forced or the matching LiveData has no value yet. onCleared disposes the disposable and then
 * resets the cart home component.
 */
package app.home.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.cart.deeplink.CartComponents
import app.cart.model.CartCustomProductEntity
import app.cart.model.CartHomeListProduct
import app.cart.model.CartHomeListUnAvailableProduct
import app.cart.repository.CartRepository
import app.drawable.model.cart.CartHomeUiModel
import app.extensions.getEmptyString
import app.extensions.toLiveData
import app.network.Result
import com.symelor.data.bannerspaces.remote.BannerSpacesNetworkModel
import com.symelor.data.downtime.CartUpdateModel
import com.symelor.data.offer.ui.CombineOfferUiModel
import com.symelor.data.offer.ui.HighLightedOfferUiModel as HighlightedOfferUiModel
import io.reactivex.disposables.CompositeDisposable

class HomeViewModel(
    private val repo: CartRepository,
    private val compositeDisposable: CompositeDisposable
) : ViewModel() {


    //region Coupons

    private val _coupons by lazy {
        // Because of lazy, the repository stream is not converted until couponDetail or loadOffers
        // first reads _coupons.
        repo.observeCartItems().toLiveData(compositeDisposable)
    }
    val couponDetail: LiveData<Result<CartHomeUiModel>>
        get() = _coupons

    fun redeemCoupon(item: CartHomeListProduct) = repo.removeItem(item)
    fun saveCoupon(item: CombineOfferUiModel) = repo.updateItem(item)
    fun selectCoupon(item: CartHomeListProduct) = repo.removeOffer(item)

    fun loadOffers(refresh: Boolean) {
        // Example: a first call with refresh false and no value yet triggers a fetch; once data
        // has arrived, later calls do nothing unless refresh is true.
        if (refresh || _coupons.value == null)
            // The call uses whatever cityId and pincode hold at that moment, so callers must set
            // them before loading offers.
            repo.applyCouponCode(cityId, pincode)
    }

    //endregion

    //region Offers

    private val _offers by lazy {
        repo.observeCategories().toLiveData(compositeDisposable)
    }

    val deliveryOffers: LiveData<Result<List<HighlightedOfferUiModel>>>
        get() = _offers

    fun saveOffer(item: CartCustomProductEntity, saveAmount: Boolean) {
        repo.placeOrder(item, saveAmount)
    }

    fun setLocationEnabled(isEnabled: Boolean) = repo.setLoading(isEnabled)

    fun removeCoupon(item: CartHomeListProduct) = repo.applyOffer(item)

    val isConnected: Boolean
        get() = repo.isCartEmpty()

    //endregion

    //region Banners
    private val _storeOffers by lazy {
        repo.observeBanners().toLiveData(compositeDisposable)
    }


    /**
     * Unlike the other streams, banner is itself the lazy LiveData and carries no Result wrapper.
     */
    val banner: LiveData<CartHomeListProduct> by lazy {
        repo.observeSelectedOffer().toLiveData(compositeDisposable)
    }
    //endregion

    //region User Coupons

    private val _userCoupons by lazy {
        repo.observeCartSummary().toLiveData(compositeDisposable)
    }


    fun useCoupon(item: CombineOfferUiModel) {

        repo.modifyCombinedOffer(item)

    }

    //endregion

    fun updateLoading(boolean: Boolean) {

    }

    fun loadUserCoupons() {
        // Only the first load fetches; once userCoupons holds a value, later calls are skipped.
        if (_userCoupons.value == null)
            repo.refreshCart()
    }

    fun refresh() {
        repo.dismissError()
    }

    fun reload() {
        repo.retryLoad()
    }

    fun selectStore(item: CartHomeListUnAvailableProduct) {
        repo.updateOffer(item)
    }


    var cityId: String = getEmptyString()
    var pincode: String = getEmptyString()

    var pageIndex: Int = 0
    var ratio: Double = 0.0
    var expanded: Boolean = false

    val userCoupons: LiveData<CartUpdateModel>
        get() = _userCoupons

    val storeOffers: LiveData<Result<List<BannerSpacesNetworkModel>>>
        get() = _storeOffers

    override fun onCleared() {
        super.onCleared()
        // A disposed RxJava CompositeDisposable disposes anything added to it afterwards, so this
        // instance must not be shared with another live HomeViewModel.
        compositeDisposable.dispose()
        CartComponents.resetCartHomeComponent()
    }


}
