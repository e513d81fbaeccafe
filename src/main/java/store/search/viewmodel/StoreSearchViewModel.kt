/*
 * Holds the search screen's query, sort, location and paging state, and passes user actions on to
 * StoreRepository. Repository streams reach the screen as LiveData, built lazily on first access
 * through toLiveData with the shared CompositeDisposable. onCleared disposes that container and
 * then clears the search component. The request body saved by applyFilterAndSorting is the one
 * that reapplyFilters sends again later.
 */
package store.search.viewmodel

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.extensions.getEmptyString as emptyString
import app.extensions.toLiveData
import app.network.Result
import app.routing2.StoresComponents
import com.symelor.data.downtime.CartUpdateModel
import com.symelor.data.offer.ui.HighLightedOfferUiModel as HighlightedOfferUiModel
import com.symelor.data.x.ReferAndEarnNew
import com.symelor.data.store.model3.StoreFilterParentObjectNetworkModel
import com.symelor.data.store.model3.StoreSearchRequestBody
import com.symelor.data.store.model3.StoreSortingObjectNetworkModel
import io.reactivex.disposables.CompositeDisposable
import store.search.model.StoreSearchFullPageUiModel
import app.shopping.repository.StoreRepository

class StoreSearchViewModel(private val repo: StoreRepository, private val compositeDisposable: CompositeDisposable) : ViewModel() {
    val sessionId by lazy { repo.getLastQuery() }
    /**
     * This is a getter, so every read asks the repository again instead of caching.
     */
    val config: ReferAndEarnNew get() = repo.getLocationInfo()
    /**
     * Read once at construction, so later changes to the location info are not picked up here.
     */
    private val categoryId = config.referralShareImageUrl
    var query: String = emptyString()
    var sortField: String = emptyString()
    var filterList: List<StoreFilterParentObjectNetworkModel> = emptyList()
    var sortingList: List<StoreSortingObjectNetworkModel> = emptyList()
    var location: String = emptyString()
    var postalCode: String = emptyString()
    var city: String = emptyString()
    var selectedId: String = emptyString()
    var loading = false
    var refreshing = false
    var progress = 0.0
    var pageIndex = 0
    var expanded = false
    var cartCount = 0L
    var isFilterApplied = false

    /**
     * The repository stream is converted only the first time this property is read.
     */
    val searchResultLiveData: LiveData<Result<StoreSearchFullPageUiModel>> by lazy {
        repo.observeStores().toLiveData(compositeDisposable)
    }
    val storeDetailLiveData: LiveData<CartUpdateModel> by lazy {
        repo.observeCartSummary().toLiveData(compositeDisposable)
    }
    val messageLiveData: LiveData<Result<String>> by lazy {
        repo.observeStoreName().toLiveData(compositeDisposable)
    }
    val imageUriLiveData: LiveData<Result<Uri>> by lazy {
        repo.observeLocation().toLiveData(compositeDisposable)
    }

    val productsLiveData: LiveData<Result<List<HighlightedOfferUiModel>>> by lazy {
        repo.observeMarkets().toLiveData(compositeDisposable)
    }

    /**
     * Starts with empty filter and sorting lists, so reapplyFilters sends empty lists if nothing
     * has been applied yet.
     */
    private var filterAndSorting: StoreSearchRequestBody = StoreSearchRequestBody(emptyList(), emptyList())

    override fun onCleared() {
        super.onCleared()
        compositeDisposable.dispose()
        StoresComponents.clearSearchComponent()
    }

    fun hasMorePages() = repo.isLoggedIn()

    fun reset() {
        repo.clearSearch()
    }

    fun onTimeout(s: Long) {
    }

    fun searchWithFilters(filterAndSorting: StoreSearchRequestBody = StoreSearchRequestBody(emptyList(), emptyList())) {
        repo.saveSelection(true, query, sortField)
    }

    fun setSubscribed(subscribed: Boolean) {
        repo.setSelected(subscribed)
    }

    fun applyFilterAndSorting(filterAndSorting: StoreSearchRequestBody = StoreSearchRequestBody(emptyList(), emptyList())) {
        // Saved first so that reapplyFilters can send this same body again.
        this.filterAndSorting = filterAndSorting
        repo.updateFilters(true, query, sortField, filterAndSorting, isFilterApplied)
    }

    fun loadCategory() {
        // A null value reaches the repository as an empty string.
        repo.setStoreName(categoryId.orEmpty())
    }

    fun fetchIfNeeded() {
        // Reading storeDetailLiveData also creates it lazily, and the listener is requested only
        // while no cart summary has arrived.
        if (storeDetailLiveData.value == null)
            repo.listenToCartCount()
    }

    fun loadMore() {
        repo.refresh()
    }

    fun fetchSearchResults() {
        repo.setSelection(false, query)
    }

    fun reapplyFilters() {
        // Sends the saved body with the current query, sort field and isFilterApplied, passing
        // false where applyFilterAndSorting passes true.
        repo.updateFilters(false, query, sortField, filterAndSorting, isFilterApplied)
    }

}
