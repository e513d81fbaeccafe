/*
 * Exposes cart repository streams as LiveData for the search screen and forwards user actions to
 * the repository. Each LiveData subscribes lazily on first access and holds its subscription in
 * the injected CompositeDisposable, which onCleared disposes. Most actions pass the storeId and
 * zoneId fields, so those must be set before the actions run. The last filter given to
 * applyStoreFilter is kept and reused by applyFilters.
 */
package shop.search.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.extensions.getEmptyString
import app.extensions.toLiveData
import app.network.Result
import app.routing2.StoresComponents
import app.cart.data8.CartRepository
import com.symelor.data.bogooffer.ui.BogoOfferCompactUiModel
import com.symelor.data.downtime.CartUpdateModel
import com.symelor.data.offer.ui.HighLightedOfferUiModel as HighlightedOfferUiModel
import com.symelor.data.search.filter.ElasticSearchProductUiModel
import com.symelor.data.network.search.ElasticSearchFilterNetworkModel

class SearchViewModel(private val repo: CartRepository, private val compositeDisposable: io.reactivex.disposables.CompositeDisposable) : ViewModel() {

    /**
     * Lazy, so no repository subscription exists until the screen first reads this property.
     */
    val stores: LiveData<Result<List<Any>>> by lazy {
        repo.observeFreebies().toLiveData(compositeDisposable)
    }

    val featuredStores: LiveData<Result<List<Any>>> by lazy {
        repo.observeOffers().toLiveData(compositeDisposable)
    }

    val cartSummary: LiveData<CartUpdateModel> by lazy {
        repo.observeCartSummary().toLiveData(compositeDisposable)
    }
    val storeCategories: LiveData<Result<List<HighlightedOfferUiModel>>> by lazy {
        repo.observeCartItems().toLiveData(compositeDisposable)
    }

    /**
     * Uses whatever storeId and zoneId hold at call time. Before they are assigned, those are the
     * default values from getEmptyString.
     */
    fun refreshStores() {
        repo.setCouponApplied(true, storeId, zoneId)
    }

    fun clearSelection() {
        repo.refreshCart()
    }

    private var storeFilter = ElasticSearchFilterNetworkModel()

    /**
     * Sends the last filter stored by applyStoreFilter, or a default filter model if none was
     * applied yet.
     */
    fun applyFilters() {
        repo.addItemToCart(storeId, storeId, zoneId, storeFilter)
    }


    var radius: Double = 0.0
    fun addToCart(item: BogoOfferCompactUiModel, position: Int, count: Int) {
        repo.updateQuantity(item, position, count)
    }

    fun updateCartLine(item: ElasticSearchProductUiModel, position: Int, count: Int) {
        repo.addItemWithOption(zoneId, item, position, storeId, count)
    }


    fun setLoading(loading: Boolean) {
        repo.setLoading(loading)
    }

    /**
     * Disposing the composite ends every subscription made by the lazy LiveData properties. The
     * search component held by StoresComponents is released as well.
     */
    override fun onCleared() {
        super.onCleared()
        compositeDisposable.dispose()
        StoresComponents.clearShopElasticSearchComponent()
    }

    fun switchStore(pastSelectedId: String, newSelectedId: String) {
        repo.applyCoupon(pastSelectedId, newSelectedId)
    }

    fun isCartEmpty(): Boolean {
        return repo.isCartEmpty()
    }

    /**
     * Reading cartSummary here starts its subscription if it has not started yet. The value is
     * still null until the stream has delivered, so the repository call runs only before any
     * summary has arrived.
     */
    fun ensureCartLoaded() {
        if (cartSummary.value == null) {
            repo.clearCart()
        }
    }

    var isFiltered: Boolean = false
    var selectedTab: Int = 0
    var isSearchEnabled: Boolean = true
    /**
     * The filter is saved before the repository call, so a later applyFilters resends this same
     * filter.
     */
    fun applyStoreFilter(filter: ElasticSearchFilterNetworkModel = ElasticSearchFilterNetworkModel()) {
        storeFilter = filter
        repo.setItemChecked(true, storeId, zoneId, filter)
    }

    var storeId: String = getEmptyString()
    var zoneId: String = getEmptyString()
    var areaId: String = getEmptyString()
}
