package com.symelor.homedelivery.elasticSearch.view

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import app.cart.data5.HomeDeliveryRepository
import app.cart.data8.RemoteDataSource
import app.common.res.config.RemoteConfig
import app.deeplink.ComponentRegistry
import app.extensions.addTo
import app.extensions.getEmptyString
import app.extensions.performOnBackOutOnMain
import app.extensions.toLiveData
import app.midenex.model.ProductUiModel
import app.navigation.stores.Details
import app.network.Result
import app.network.SchedulerProvider
import com.symelor.data.bogooffer.ui.BogoOfferCompactUiModel
import com.symelor.data.downtime.CartUpdateModel
import com.symelor.data.network.search.ElasticSearchFilterNetworkModel
import com.symelor.data.search.filter.ElasticSearchFilterUiModel
import com.symelor.data.search.model.SOASearchProductUiModel
import com.symelor.data.search.model.SearchUiModel
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject

/**
 * State of the product search results screen. Searches run through the search repository
 * (HomeDeliveryRepository): a term is searched from the first page and later pages continue it. The
 * suggestion state is the repository's feed (previous orders, popular products, categories), which
 * this screen does not ask for. The results lead with the term's filter row (3002 opens the filter
 * sheet), built from the product search's filter answer (filterSource).
 */
class ElasticSearchViewModel(
    private val repo: HomeDeliveryRepository,
    private val filterSource: RemoteDataSource,
    private val schedulerProvider: SchedulerProvider,
    private val remoteConfig: RemoteConfig,
    private val compositeDisposable: CompositeDisposable
) : ViewModel() {

    /** One page of results as the screen shows it; pageInfo is the number of rows loaded. */
    data class SearchPage(val items: List<Any>, val pageInfo: Int)

    private var searchTerm = getEmptyString()
    private var globalSearchVisible = true
    private var categoryName = getEmptyString()
    private var categoryId = getEmptyString()
    private var brandId = getEmptyString()
    private var productId = getEmptyString()
    private var priceRangeId = "0"
    private var storeId = getEmptyString()
    private var storeCategoryType = getEmptyString()
    private var shareRequested = false
    private var paginating = false
    private var pageInfo = 0
    private var token = getEmptyString()
    private var filter = ElasticSearchFilterNetworkModel()
    private var selectedVariantId = getEmptyString()

    private val storeIdState = MutableLiveData<Result<String>>()
    private val tokenState = MutableLiveData<Result<String>>()
    private val shareLinkState = MutableLiveData<Result<Uri>>()

    private val cartSummary: LiveData<CartUpdateModel> by lazy {
        // clearCartItems starts forwarding the stored cart summary and its changes
        repo.clearCartItems()
        repo.observeCartSummary().toLiveData(compositeDisposable)
    }

    /** The filter row of the term last searched: none until its filter answer arrives. */
    private val filterRow = BehaviorSubject.createDefault<List<Any>>(emptyList())

    private val productResults: LiveData<Result<SearchPage>> by lazy {
        MutableLiveData<Result<SearchPage>>().also { live ->
            Observable.combineLatest<Result<MutableList<SearchUiModel>>, List<Any>, Result<List<Any>>>(repo.observeCartProducts(), filterRow) { result, header ->
                // the row leads results that have rows; a search without a match keeps its empty view
                if (result is Result.Success && result.data.isNotEmpty()) Result.Success(header + result.data) else result
            }.subscribe { live.value = toPage(it) }.addTo(compositeDisposable)
        }
    }

    private val suggestionResults: LiveData<Result<SearchPage>> by lazy {
        repo.observeCartItems().toLiveData(compositeDisposable).map { toPage(it) }
    }

    private fun toPage(result: Result<List<Any>>): Result<SearchPage> = when (result) {
        is Result.Success -> Result.Success(SearchPage(result.data.toList(), result.data.size))
        is Result.Failure -> Result.Failure(result.e)
        is Result.Progress -> Result.Progress(result.loading)
    }

    fun getSearchTerm(): String = searchTerm
    fun setSearchTerm(term: String) {
        searchTerm = term
    }

    fun isGlobalSearchVisible(): Boolean = globalSearchVisible
    fun setGlobalSearchVisible(visible: Boolean) {
        globalSearchVisible = visible
    }

    fun getCategoryName(): String = categoryName
    fun setCategoryName(name: String) {
        categoryName = name
    }

    fun getCategoryId(): String = categoryId
    fun setCategoryId(id: String) {
        categoryId = id
    }

    fun setBrandId(id: String) {
        brandId = id
    }

    fun setProductId(id: String) {
        productId = id
    }

    fun getPriceRangeId(): String = priceRangeId
    fun setPriceRangeId(id: String) {
        priceRangeId = id
    }

    fun getStoreId(): String = storeId
    fun setStoreId(id: String) {
        storeId = id
    }

    fun getStoreCategoryType(): String = storeCategoryType
    fun setStoreCategoryType(type: String) {
        storeCategoryType = type
    }

    fun isShareRequested(): Boolean = shareRequested
    fun setShareRequested(requested: Boolean) {
        shareRequested = requested
    }

    fun isPaginating(): Boolean = paginating
    fun setPaginating(value: Boolean) {
        paginating = value
    }

    fun setPageInfo(info: Int) {
        pageInfo = info
    }

    fun setToken(value: String) {
        token = value
    }

    /** The loading animation the remote config names. */
    fun getLottieUrl(): String = remoteConfig.getString("lottie_search")

    fun getCartSummaryState(): LiveData<CartUpdateModel> = cartSummary
    fun getStoreIdState(): LiveData<Result<String>> = storeIdState
    fun getProductResultState(): LiveData<Result<SearchPage>> = productResults
    fun getSuggestionResultState(): LiveData<Result<SearchPage>> = suggestionResults
    fun getTokenState(): LiveData<Result<String>> = tokenState
    fun getShareLinkState(): LiveData<Result<Uri>> = shareLinkState

    /** Searches the term from its first page (the repository ignores an empty term). */
    fun search() {
        repo.setDeliveryOption(true, searchTerm, storeId)
        loadFilterRow()
    }

    /** Asks the filter answer of the term (with the filter kept) and shows it as the results' first row. */
    private fun loadFilterRow() {
        val term = searchTerm
        filterRow.onNext(emptyList())
        if (term.isEmpty()) return
        filterSource.getSearchResultProducts(term, storeId, filter)
            .performOnBackOutOnMain(schedulerProvider)
            .subscribe({ answer ->
                val filters = answer.filters
                if (term == searchTerm && filters != null) filterRow.onNext(listOf(ElasticSearchFilterUiModel(filters, term, answer.totalCount)))
            }, {})
            .addTo(compositeDisposable)
    }

    fun loadNextPage() {
        repo.setDeliveryOption(false, searchTerm, storeId)
    }

    /** Keeps the filter for the searches that follow, and searches again. */
    fun setFilter(filter: ElasticSearchFilterNetworkModel) {
        this.filter = filter
        search()
    }

    fun searchWithPriceRange(rangeId: Int) {
        priceRangeId = rangeId.toString()
        search()
    }

    /** Runs the search again once a fresh token has been stored. */
    fun refreshWithToken() {
        search()
    }

    /** The variant is chosen on the row itself; the repository keeps no selection. */
    fun changeVariant(pastSelectedId: String, newSelectedId: String) {
        selectedVariantId = newSelectedId
    }

    /** The first code of each pair adds one unit to the cart, the second removes one. */
    fun onSearchProductAction(product: SOASearchProductUiModel, action: Int) {
        repo.placeOrder(storeId, product.selectedVariant.productId, product.selectedVariant.quantity, cartAction(action == 3004))
    }

    fun onBogoOfferAction(offer: BogoOfferCompactUiModel, action: Int) {
        repo.placeOrder(storeId, offer.productId, offer.quantity, cartAction(action == 10001))
    }

    fun onMideNexProductAction(product: ProductUiModel, action: Int) {
        repo.placeOrder(storeId, product.productId, product.quantity, cartAction(action == 13001))
    }

    /** A product's add (514) or remove (515) button in one store's row of the results. */
    fun onStoreProductAction(storeId: String, productId: String, action: Int) {
        repo.addToCart(storeId, productId, action)
    }

    /** The repository's codes: 462 adds one unit, 463 removes one. */
    private fun cartAction(add: Boolean): Int = if (add) 462 else 463

    /** The store's own link, shared with the store's name. */
    fun generateShareLink() {
        shareLinkState.value = Result.Success(Details(storeId, getEmptyString(), true).uri)
    }

    fun getShareSenderName(): String = getEmptyString()

    fun getShareInfo(): ShareInfo = ShareInfo(storeCategoryType, Details(storeId, getEmptyString(), true).uri.toString())

    data class ShareInfo(val title: String, val url: String)

    override fun onCleared() {
        super.onCleared()
        repo.resetCart()
        compositeDisposable.dispose()
        ComponentRegistry.clearElasticSearchComponent()
    }
}
