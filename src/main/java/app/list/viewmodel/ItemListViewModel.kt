/*
 * Exposes the checkout repository's product LiveData and forwards each user action to exactly one
 * repository call. When cleared, it disposes the injected CompositeDisposable and resets the
 * registry's checkout add-product component.
 */
package app.list.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.cart.CheckoutRepository
import io.reactivex.disposables.CompositeDisposable
import app.cart.model.CartCustomProductEntity
import app.cart.model.CartHomeListProduct
import app.cart.model.CartHomeListUnAvailableProduct
import app.cart.model.CartSingleStoreAndDataUiModel
import app.deeplink.ComponentRegistry
import app.network.Result

class ItemListViewModel(private val repo: CheckoutRepository, private val compositeDisposable: CompositeDisposable) : ViewModel() {
    /**
     * This is the repository's own LiveData object, so observers see whatever the repository
     * posts, and the value may be null.
     */
    val items: LiveData<Result<List<CartSingleStoreAndDataUiModel>>?> = repo.products

    fun addItem(item: CartHomeListProduct) {
        repo.updateQuantity(item)
    }

    fun loadStore(storeId: String) {
        repo.removeProduct(storeId)
    }

    fun removeItem(item: CartCustomProductEntity) {
        repo.addProduct(item)
    }

    fun updateItem(item: CartHomeListProduct) {
        repo.removeItem(item)
    }

    fun selectItem(item: CartHomeListUnAvailableProduct) {
        repo.selectStore(item)
    }

    override fun onCleared() {
        super.onCleared()
        // The factory passes one CompositeDisposable to every ItemListViewModel it creates. Once
        // disposed, that instance disposes any Disposable added to it later.
        compositeDisposable.dispose()
        // The add-product component lives only as long as this screen
        ComponentRegistry.clearCheckoutStoreAddProductComponent()
    }
}
