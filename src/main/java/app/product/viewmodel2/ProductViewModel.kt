/*
 * Exposes cart count and highlighted offers from the cart repository as lazily created LiveData,
 * and forwards refresh, reload and flag calls to that repository. When the ViewModel is cleared,
 * it disposes its subscription container and clears the product-list activity component.
 */
package app.product.viewmodel2

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.extensions.toLiveData
import app.network.Result
import app.deeplink.ComponentRegistry
import homedelivery.cart.data.CartRepository
import com.symelor.data.downtime.CartUpdateModel
import com.symelor.data.offer.ui.HighLightedOfferUiModel

class ProductViewModel(
    private val repo: CartRepository,
    private val compositeDisposable: io.reactivex.disposables.CompositeDisposable
) : ViewModel() {

    /**
     * Lazy, so the repository stream is subscribed only on first read; the subscription is tied to
     * compositeDisposable.
     */
    val productLiveData: LiveData<CartUpdateModel> by lazy {
        repo.observeCartCount().toLiveData(compositeDisposable)
    }
    
    val productsLiveData: LiveData<Result<List<HighLightedOfferUiModel>>> by lazy {
        repo.observeHighlightedOffers().toLiveData(compositeDisposable)
    }

    var amount: Double = 0.0
    var isSelected: Boolean = false
    var pageIndex: Int = 0
    
    fun refresh() {
        repo.startCartCountSync()
    }
    
    fun reload() {
        repo.loadHighlightedOffers()
    }
    
    fun setOfflineMode(enable: Boolean) {
        repo.setFreeDeliveryAnimationShown(enable)
    }
    
    fun isReady(): Boolean {
        return repo.isCheckoutReady()
    }
    
    fun hasCachedData(): Boolean {
        return repo.isFreeDeliveryAnimationShown()
    }
    
    /**
     * Disposing here ends the LiveData subscriptions; the activity component is then cleared from
     * the registry.
     */
    override fun onCleared() {
        super.onCleared()
        compositeDisposable.dispose()
        ComponentRegistry.clearProductListActivityComponent()
    }
}
