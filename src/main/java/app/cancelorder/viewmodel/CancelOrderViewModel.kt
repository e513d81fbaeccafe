/*
 * Forwards cart and list actions to DeliveryRepository and exposes its order and cart streams as
 * LiveData. Both streams subscribe lazily on first access, into the CompositeDisposable that
 * onCleared disposes.
 */
package app.cancelorder.viewmodel

import androidx.lifecycle.ViewModel
import app.deeplink.ComponentRegistry
import app.extensions.getEmptyString
import app.extensions.toLiveData
import app.homedelivery.DeliveryRepository
import io.reactivex.disposables.CompositeDisposable
import monthly.product.model.MonthlySamaanProductUiModel

class CancelOrderViewModel(
    private val repository: DeliveryRepository,
    private val compositeDisposable: CompositeDisposable
) : ViewModel() {

    var selectedId = getEmptyString()
    val cancelOrderResult by lazy { repository.orders.toLiveData(compositeDisposable) }
    val cartUpdate by lazy { repository.observeCart().toLiveData(compositeDisposable) }
    var selected = false

    override fun onCleared() {
        super.onCleared()
        repository.clearAll()
        ComponentRegistry.clearMideNexProductComponent()
        // A disposed container disposes anything added later, so it must not be reused after
        // clearing.
        compositeDisposable.dispose()
    }

    fun clearCart(storeId: String) {
        repository.clearCartItemIds(storeId)
    }

    fun updateList(item: MonthlySamaanProductUiModel, position: Int) {
        repository.updateListItems(item, position)
    }

    fun setSelectedItem(pastSelectedId: String, newSelectedId: String) {
        repository.processCart(pastSelectedId, newSelectedId)
    }

    fun fetchCartDataIfAbsent() {
        if (cartUpdate.value == null) {
            repository.refreshCartItems()
        }
    }

    /**
     * true asks the repository for the cart, and false updates the item for selectedId. The
     * parameter shadows the selected property, which stays unchanged.
     */
    fun updateSelected(selected: Boolean) {
        if (selected) {
            repository.cart()
        } else {
            repository.updateSelectedCartItem(selectedId, selected)
        }
    }

    fun cart() {
        repository.reloadCart()
    }
}
