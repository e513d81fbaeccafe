/*
 * Exposes home-delivery store and cart streams to the UI as LiveData and forwards user actions to
 * HomeDeliveryRepository. Each stream is subscribed lazily on first read and tied to the injected
 * CompositeDisposable, which onCleared disposes.
 */
package app.checkout.viewmodel2

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.extensions.toLiveData
import app.network.Result
import app.deeplink.ComponentRegistry
import app.home.category.HomeDeliveryRepository
import com.symelor.data.downtime.CartUpdateModel
import com.symelor.data.downtime.DeliveryStoreCategoryUiModel
import io.reactivex.disposables.CompositeDisposable

class CheckoutViewModel(private val repo: HomeDeliveryRepository,
                        private val compositeDisposable: CompositeDisposable) : ViewModel() {

    /**
     * With by lazy, repo.observeStores is not called until the view first reads this property, and
     * then only once per view model.
     */
    val stores: LiveData<Result<List<DeliveryStoreCategoryUiModel>>> by lazy {
        repo.observeStores().toLiveData(compositeDisposable)
    }
    val cartCount: LiveData<Int> by lazy {
        repo.observeUnreadCountState().toLiveData(compositeDisposable)
    }
    val cartSummary: LiveData<CartUpdateModel> by lazy {
        repo.observeCart().toLiveData(compositeDisposable)
    }
    val pendingCount: LiveData<Int> by lazy {
        repo.observeUnreadCount().toLiveData(compositeDisposable)
    }


    override fun onCleared() {
        super.onCleared()
        // A disposed CompositeDisposable disposes anything added afterwards, so a lazy stream
        // first read after this point never delivers.
        compositeDisposable.dispose()
        ComponentRegistry.clearProductCategoryComponent()
    }

    fun refreshStores() {
        repo.clearCart()
    }

    fun clearCheckout() {
        repo.clearCache()
    }

    fun selectStore(storeId: String) {
        repo.selectStore(storeId)
    }

    fun selectStoreType(storeTypeId: String) {
        repo.selectCategory(storeTypeId)
    }

    fun clearSelection() {
        repo.onStart()
    }

    fun isCheckoutReady(): Boolean {
        // Readiness is only the repository's login check.
        return repo.isLoggedIn()
    }

    fun refreshCart() {
        repo.refresh()
    }

}
