/*
 * Backs the home screen with OffersRepository. User actions are forwarded to repository methods.
 * Four repository streams are exposed as LiveData, each built lazily on first access and bound to
 * the shared CompositeDisposable. requestId starts empty and is sent with every offer load and
 * quantity update.
 */
package app.home.viewmodel2

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.cart.remote.OffersRepository
import app.deeplink.ComponentRegistry
import app.extensions.getEmptyString
import app.extensions.toLiveData
import app.network.Result
import e.h.m.m.e.topsaving.TopSavingProductUiModel
import io.reactivex.disposables.CompositeDisposable

class HomeViewModel(private val repository: OffersRepository, private val compositeDisposable: CompositeDisposable) : ViewModel() {

    var requestId: String = getEmptyString()
    var nextPageToken: String = getEmptyString()

    fun loadNextPage() {
        repository.clearSelectedAddress()
    }

    fun reloadOrders() {
        repository.loadOffers(false, requestId)
    }

    /**
     * Loads when nothing has been delivered yet or when order tracking is shown, and passes that
     * flag through. For example, a call with false after data has arrived does nothing. Reading
     * getOrders() here also forces the lazy LiveData to be built.
     */
    fun loadOrdersIfNeeded(isOrderTrackingShown: Boolean) {
        if (getOrders().value == null || isOrderTrackingShown) {
            repository.loadOffers(isOrderTrackingShown, requestId)
        }
    }

    fun clearSelection() {
        repository.loadNextPage()
    }

    fun updateItemQuantity(item: TopSavingProductUiModel, qty: Int) {
        repository.updateQuantity(requestId,item, qty)
    }

    fun submitOrder() {
        repository.retryLoad()
    }

    /**
     * This is built once. Later calls to getOrders return the same LiveData.
     */
    private val ordersLiveData: LiveData<Result<List<TopSavingProductUiModel>>> by lazy {
        repository.observeOffers().toLiveData(compositeDisposable)
    }

    fun getOrders(): LiveData<Result<List<TopSavingProductUiModel>>> {
        return ordersLiveData
    }

    private val quantityLiveData: LiveData<Int> by lazy {
        repository.observeCartItemCount().toLiveData(compositeDisposable)
    }

    fun getQuantity(): LiveData<Int> {
        return quantityLiveData
    }


    /**
     * cartCountSubject is read as a property of the repository, not through a method.
     */
    private val countLiveData: LiveData<Long> by lazy {
        repository.cartCountSubject.toLiveData(compositeDisposable)
    }

    fun getCount(): LiveData<Long> {
        return countLiveData
    }


    private val statusLiveData: LiveData<Int> by lazy {
        repository.getUnreadNotificationSubject().toLiveData(compositeDisposable)
    }



    fun getStatus(): LiveData<Int> {
        return statusLiveData
    }

    fun isCartEmpty() = repository.isAddressSelected()
    fun refreshSummary() {
        repository.loadCart()
    }

    fun resetFilters() {
        repository.observeCartCountUpdates()
    }

    /**
     * The order is registry component first, then repository resources, then the disposable. That
     * disposable is the instance supplied by the factory, so disposing it affects every other
     * holder of it.
     */
    override fun onCleared() {
        super.onCleared()
            ComponentRegistry.clearTopSavingForShopComponent()
            repository.disposeResources()
            compositeDisposable.dispose()
    }


}
