/*
 * Holds the state of a store list screen and forwards user actions to StoreViewRepository. Its
 * five LiveData properties are built lazily from repository streams on first access, and each is
 * given the injected CompositeDisposable, which onCleared clears. setFilterAndSorting stores a
 * request body that reloadStoreItems and refreshStoreList later pass to repo.getStoreResults. Call
 * it first if a chosen filter should be reused. The public var flags and selections are read and
 * written by callers; the class itself reads only selectedCategoryId.
 */
package app.store.viewmodel2

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.extensions.getEmptyString
import app.extensions.toLiveData
import app.network.Result
import app.routing2.StoresComponents
import app.shop.home.StoreViewRepository
import app.store.uimodel.StoreCategoryUiModel
import com.symelor.data.downtime.CartUpdateModel
import com.symelor.data.x.ReferAndEarnNew
import com.symelor.data.store.model3.StoreFilterParentObjectNetworkModel
import com.symelor.data.store.model3.StoreSearchRequestBody
import com.symelor.data.store.model3.StoreSortingObjectNetworkModel
import io.reactivex.disposables.CompositeDisposable
import store.search.model.StoreSearchPageUiModel

class StoreListViewModel(private val repo: StoreViewRepository, private val compositeDisposable: CompositeDisposable) : ViewModel() {

    var isLoading = false
    var isSearchActive = false
    var isFilterApplied = false
    var isSortDescending = false
    var selectedCategoryId = getEmptyString()
    var selectedStoreGroupId = getEmptyString()
    var selectedFilterId = getEmptyString()
    var storeGroups: List<StoreFilterParentObjectNetworkModel> = emptyList()
    var storeItems: List<StoreSortingObjectNetworkModel> = emptyList()
    /**
     * Evaluated once, on the first getFilterCategoryId call, and cached; later changes to the
     * repository's selected store id are not seen.
     */
    private val categoryIdLiveData: String by lazy { repo.getSelectedStoreId() }
    var hasMore: Boolean = true
    /**
     * Starts as a body with two empty lists until setFilterAndSorting replaces it.
     */
    private var filterAndSorting: StoreSearchRequestBody = StoreSearchRequestBody(emptyList(), emptyList())

    /**
     * Lazy, so the repository stream is subscribed only when the UI first reads this property.
     */
    val memberLiveData :LiveData<Result<StoreSearchPageUiModel>> by lazy {
        repo.getStoreCardsStream().toLiveData(compositeDisposable)
    }
    val storeGroupsLiveData: LiveData<Result<List<StoreCategoryUiModel>>> by lazy{
        repo.getCategoriesStream().toLiveData(compositeDisposable)
    }
    val storeListLiveData : LiveData<CartUpdateModel> by lazy {
        repo.getStoreStream().toLiveData(compositeDisposable)
    }
    val searchQueryLiveData : LiveData<Result<String>> by lazy {
        repo.getSearchQueryStream().toLiveData(compositeDisposable)
    }
    val locationLiveData: LiveData<Result<Uri>> by lazy{
        repo.getLocationStream().toLiveData(compositeDisposable)
    }
    /**
     * Computed once during construction. A null summary or null url gives an empty string, and
     * refreshStores then passes that string to setSearchQuery.
     */
    private val categoryId = getCategoryHeader()?.referralShareImageUrl.orEmpty()



    var searchQuery = getEmptyString()

    fun setFilterAndSorting(filterAndSorting: StoreSearchRequestBody = StoreSearchRequestBody(emptyList(), emptyList())) {
        this.filterAndSorting = filterAndSorting
        // Passes true here and in refreshStoreList, while reloadStoreItems passes false with the
        // same stored body.
        repo.getStoreResults(true, filterAndSorting = filterAndSorting)
    }

    fun getCategoryId(): String {
        return repo.getCategoryId()
    }

    fun getCategoryHeader(): ReferAndEarnNew? {
        return repo.getStoreSummary()
    }

    fun getFilterCategoryId(): String {
        return categoryIdLiveData
    }

    fun cancelRequests(){
        repo.refreshStores()
    }

    fun refreshStores(){
        repo.setSearchQuery(categoryId)
    }

    fun reloadStoreItems(){
        repo.getStoreResults(false, filterAndSorting = filterAndSorting)
    }

    fun loadNextPage(){
        repo.selectCategory(selectedCategoryId)
    }

    fun retryLoad() {
        repo.clearErrors()
    }

    fun clearStoreName(){
        repo.setStoreName(getEmptyString())
    }

    fun loadStoreGroupsIfEmpty() {
        // Reading value creates the lazy storeListLiveData. The value stays null until the stream
        // first emits, so every call before then reaches clearSelection.
        if(storeListLiveData.value == null) {
            repo.clearSelection()
        }
    }

    /** Loads the stores of the selected category again from the first page. */
    fun refreshStoreList() {
        repo.getStoreResults(true, filterAndSorting = filterAndSorting)
    }

    fun refreshCategories(force: Boolean) {
        // Runs when categories have not arrived yet or when force is true; either way the current
        // selectedCategoryId is passed.
        if (storeGroupsLiveData.value == null || force) {
            repo.setSortOrder(selectedCategoryId)
        }
    }

    override fun onCleared() {
        super.onCleared()
        // The repository call runs before the subscriptions are cleared and the store category
        // component is released.
        repo.reloadStores()
        compositeDisposable.clear()
        StoresComponents.clearStoreCategoryComponent()
    }
}
