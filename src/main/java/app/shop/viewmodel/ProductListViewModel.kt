/*
 * Holds the product list's query state (category, query, filter, selection, cursor) and passes
 * user actions to ShopRepository along with that state. Repository streams are exposed as LiveData
 * that is built lazily on first read, and each is given the shared compositeDisposable, which
 * onCleared disposes. The filter is private, so it changes only through applyFilter, and reload
 * and search then reuse it.
 */
package app.shop.viewmodel

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.extensions.getEmptyString
import app.extensions.toLiveData
import app.network.Result
import app.deeplink.ComponentRegistry
import app.member.data.ShopRepository
import app.midenex.model.ProductUiModel
import com.symelor.data.bogooffer.ui.BogoOfferCompactUiModel
import com.symelor.data.downtime.CartUpdateModel
import com.symelor.data.search.model.SoaSearchProductUiModel
import com.symelor.data.x.ReferAndEarnNew
import com.symelor.data.search.filter.ElasticSearchFullUiModel
import com.symelor.data.network.search.ElasticSearchFilterNetworkModel
import io.reactivex.disposables.CompositeDisposable

/**
 * Perform operation on category
 */
class ProductListViewModel(private val repo: ShopRepository, private val compositeDisposable: b) : ViewModel() {

    /**
     * loading and hasError are set and read only by callers; nothing in this class changes them.
     */
    var loading: Boolean = false

    var hasError: Boolean = false

    /**
     * Fetched from the repository on first read and cached for the view model's lifetime.
     */
    val currentUid: String by lazy { repo.getUid() }
    val firstLoad: Boolean = true

    /**
     * search passes this as its paging flag, so set it before calling search.
     */
    var canLoadMore: Boolean = false

    /**
     * categoryId and query are sent with reload, search and selectItem, so set them before those
     * calls.
     */
    var categoryId = getEmptyString()
    private var filter: ElasticSearchFilterNetworkModel = ElasticSearchFilterNetworkModel()
    var query = getEmptyString()
    var sortKey = getEmptyString()
    var selectedId = getEmptyString()
    var cursor = getEmptyString()

    var pendingUid = getEmptyString()
    /**
     * Evaluated once during construction through getCache, so shareInvite sends the
     * referralShareImageUrl from that moment, not any later value.
     */
    private val inviteCode: String = getCache().referralShareImageUrl

    /**
     * The repository's observe method is called only when the property is first read.
     */
    val imageUri: LiveData<Result<Uri>> by lazy { repo.observeImageUri().toLiveData(compositeDisposable) }

    val errorMessage: LiveData<Result<String>> by lazy { repo.observeErrorMessage().toLiveData(compositeDisposable) }

    val statusMessage: LiveData<Result<String>> by lazy {
        repo.observeStatusMessage().toLiveData(compositeDisposable)
    }

    val cartItems: LiveData<Result<ElasticSearchFullUiModel>> by lazy {
        repo.observeCartItems().toLiveData(compositeDisposable)
    }

    val wishlistItems: LiveData<Result<ElasticSearchFullUiModel>> by lazy {
        repo.observeWishlistItems().toLiveData(compositeDisposable)
    }

    val userProfile: LiveData<CartUpdateModel> by lazy {
        repo.observeUser().toLiveData(compositeDisposable)
    }

    private val inviteStatus: LiveData<Result<List<Any>>> by lazy { repo.observeUserProfile().toLiveData(compositeDisposable) }

    fun reload() {
        repo.reloadFiltered(true, categoryId, query, filter, selectedId)
    }

    fun setFlag(isAddFilterLayoutVisible: Boolean) {

    }

    /**
     * Calling with no argument replaces the stored filter with a fresh default model, then reloads
     * with reset set to true.
     */
    fun applyFilter(filter: ElasticSearchFilterNetworkModel = ElasticSearchFilterNetworkModel()) {
        this.filter = filter
        repo.reloadFiltered(true, categoryId, query, filter, selectedId)

    }

    fun shareInvite() {
        repo.saveInviteCode(inviteCode)
    }

    fun search() {
        repo.search(categoryId, categoryId, query, filter, canLoadMore)
    }

    fun addToCart(item: BogoOfferCompactUiModel, position: Int) {
        repo.addToCart(item, position)
    }

    fun selectItem(item: SoaSearchProductUiModel, position: Int) {
        repo.selectItem(query, item, position, categoryId)
    }

    fun updateMember(item: ProductUiModel, position: Int) {
        repo.updateMember(item, position)
    }

    /**
     * Forwards both ids to swapSelection; selectedId is not updated here.
     */
    fun changeSelection(pastSelectedId: String, newSelectedId: String) {
        repo.swapSelection(pastSelectedId, newSelectedId)
    }

    override fun onCleared() {
        super.onCleared()
        // Disposes the compositeDisposable that every lazy LiveData here was given.
        compositeDisposable.dispose()
        // ComponentRegistry is process-wide, so clearing it here affects every other
        // holder of it.
        ComponentRegistry.clearElasticSearchComponent()
    }

    /**
     * Queries the repository on each call; the constructor also calls this to fill inviteCode.
     */
    fun getCache(): ReferAndEarnNew {
        return repo.getCache()
    }

}
