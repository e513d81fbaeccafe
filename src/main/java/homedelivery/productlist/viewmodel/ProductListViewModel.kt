/*
 * View model that forwards product-list actions to the repository and exposes the product stream
 * as LiveData. When cleared, it clears the cart, disposes its subscriptions and drops the
 * registry's product list component.
 */
package homedelivery.productlist.viewmodel

import androidx.lifecycle.ViewModel
import app.extensions.toLiveData
import app.cart.presenter2.ProductRepository
import app.deeplink.ComponentRegistry
import com.symelor.data.productlist.ProductListUiModel
import io.reactivex.disposables.CompositeDisposable

class ProductListViewModel(
    private val repo: ProductRepository,
    private val compositeDisposable: CompositeDisposable
) : ViewModel() {

    /**
     * Lazy, so the repository stream is only turned into LiveData on first read, using the
     * disposable that onCleared later disposes.
     */
    val products by lazy {
        repo.observeProducts()
            .toLiveData(compositeDisposable)
    }
    
    /**
     * Read once at construction, so this value does not change afterwards.
     */
    val isUserAndAddressSet = repo.isLoggedIn()

    /**
     * A plain field that lives only as long as this view model instance.
     */
    var selectedPosition = 0

    fun search(storeTypeId: String, categoryId: String = "", term: String = "", storeId: String?) {
        repo.saveMember(storeTypeId, categoryId, term, storeId)
    }

    fun loadCategory(storeTypeId: String, categoryId: String, storeId: String?) {
        repo.saveSelectedAddress(storeTypeId, categoryId, storeId)
    }

    fun addToCart(item: ProductListUiModel, quantity: Int) {
        repo.updateCartQuantity(item, quantity)
    }

    override fun onCleared() {
        super.onCleared()
        repo.clearCart()
        compositeDisposable.dispose()
        ComponentRegistry.clearProductListComponent()
    }
}
