/*
 * Holds the initial tab's screen state on top of a HomeViewContract. Three repo streams become
 * LiveData lazily, on the first read of their getter, with their subscriptions added to the
 * injected compositeDisposable. Most methods forward straight to a single repo call, so the
 * behaviour lives in the repo, while the selection ids are plain mutable strings the view sets and
 * reads. onCleared unregisters the repo's receivers, disposes the subscriptions and clears the
 * registry's initial tab component, so the compositeDisposable cannot serve another instance
 * afterwards.
 */
package app.home.initialtab.viewmodel

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.cart.data6.HomeViewContract
import app.deeplink.ComponentRegistry
import app.extensions.getEmptyString
import app.extensions.toLiveData
import app.network.Result
import cartmenu.model.CartMenuProductUiModel
import com.symelor.data.offer.ui.SpecialBogoOfferUiModel
import com.symelor.data.x.ReferAndEarnNew
import home.section.previousorder.PreviousOrderProductUiModel
import io.reactivex.disposables.CompositeDisposable
import monthly.product.model.MonthlySamaanProductUiModel

class InitialTabViewModel(
    private val repo: HomeViewContract,
    private val compositeDisposable: CompositeDisposable
) : ViewModel() {

    var hasPendingChange = false

    /**
     * Nothing subscribes to observeResults until storeList is first read.
     */
    private val storeListSource: LiveData<Result<List<Any>>> by lazy { repo.observeResults().toLiveData(compositeDisposable) }

    val storeList: LiveData<Result<List<Any>>>
        get() = storeListSource

    /**
     * These three are exposed as the repo returns them; clearResults assigns their value, which
     * needs a MutableLiveData.
     */
    val storeListLiveData = repo.observePendingOrder()

    val productLiveData = repo.observeReviews()

    val eventLiveData = repo.observeMessage()

    private val selectedIdSource: LiveData<Result<String>> by lazy { repo.observeReferralCode().toLiveData(compositeDisposable) }
    val selectedIdLiveData: LiveData<Result<String>>
        get() = selectedIdSource

    private val imageUriSource: LiveData<Result<Uri>> by lazy { repo.observeImage().toLiveData(compositeDisposable) }
    val imageUriLiveData: LiveData<Result<Uri>>
        get() = imageUriSource

    /**
     * Fetched from the repo on every access.
     */
    val config: ReferAndEarnNew
        get() = repo.secondarySummary

    /**
     * Captured once at construction from the config at that moment, with a null URL turned into an
     * empty string, so reloadStores never sees a later config.
     */
    private val configValue = config.referralShareImageUrl.orEmpty()
    /**
     * Read from getToken on every access.
     */
    val storeId: String
        get() = repo.getToken()

    var selectedId = getEmptyString()
    var selectedCategoryId = getEmptyString()
    var selectedSubCategoryId = getEmptyString()
    val serviceAvailable: Boolean
        get() = repo.isEnabled()

    fun reloadStores() {
        repo.setName(configValue)
    }

    fun refreshStoreList(forced: Boolean) {
        // value is null before the first result arrives; reading storeList here also starts the
        // lazy subscription. With forced false and a result already present, clearSession is not
        // called.
        if (storeList.value == null || forced) {
            repo.clearSession()
        }
    }

    fun clearResults() {
        storeListLiveData.value = null
        productLiveData.value = null
        eventLiveData.value = null
    }

    fun reloadCart() {
        repo.registerReceivers()
    }

    fun addProductToCart(product: CartMenuProductUiModel) {
        repo.showDialog(product)
    }

    fun onProductCardClicked(item: PreviousOrderProductUiModel, position: Int, subPosition: Int) {
        repo.applyFilter(item, position, subPosition)
    }

    fun onProductCategoryClicked(item: MonthlySamaanProductUiModel, position: Int, subPosition: Int) {
        repo.updateLocation(item, position, subPosition)
    }

    fun onCategoryClicked(item: SpecialBogoOfferUiModel, position: Int, subPosition: Int) {
        repo.updateItem(item, position, subPosition)
    }

    /**
     * Without an argument the id is the empty string from getEmptyString.
     */
    fun loadCategory(categoryId: String = getEmptyString()) {
        repo.selectItem(categoryId)
    }

    override fun onCleared() {
        super.onCleared()
        // repo.unregisterReceivers runs before dispose; once disposed, compositeDisposable disposes anything
        // added later, so the instance cannot be reused.
        repo.unregisterReceivers()
        compositeDisposable.dispose()
        // Clearing the registry entry comes last, after the receivers and subscriptions are
        // released.
        ComponentRegistry.clearInitialTabComponent()
    }

    fun onCartItemRemoved(position: Int) {
        repo.setPage(position)
    }

    fun updateCartProduct(product: CartMenuProductUiModel) {
        repo.openDetail(product)
    }

    fun updateProductQuantity(storedId: String, productId: String, quantity: Int, menuId: Int) {
        repo.submitRequest(storedId, productId, quantity, menuId)
    }

    fun onSelectionChanged(pastSelectedId: String, newSelectedId: String) {
        repo.saveValues(pastSelectedId, newSelectedId)
    }

    fun loadInitialData() {
        repo.refresh()
    }

}
