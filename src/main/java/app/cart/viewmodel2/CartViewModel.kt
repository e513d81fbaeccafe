/*
 * Exposes the repository's product stream to the UI as LiveData and passes load and quantity calls
 * straight to the repository. The LiveData subscription is created on first access and lives in
 * the given composite, which onCleared disposes.
 */
package app.cart.viewmodel2

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.cart.data4.HomeRepository
import app.deeplink.ComponentRegistry
import app.extensions.toLiveData
import app.network.Result
import com.symelor.data.productlist.DeliveryProductUiModel
import io.reactivex.disposables.CompositeDisposable

class CartViewModel(private val repository: HomeRepository, private val composite: CompositeDisposable) : ViewModel() {

    val cartLiveData: LiveData<Result<DeliveryProductUiModel>> by lazy {
        repository.observeItems().toLiveData(composite)
    }

    override fun onCleared() {
        super.onCleared()
        // After disposal the composite also disposes anything added to it later, so this stream
        // cannot be subscribed again through it.
        composite.dispose()
        ComponentRegistry.clearProductVariantComponent()
    }

    fun loadProduct(storeId: String, productId: String) = repository.loadProduct(storeId, productId)
    // Asked on every tap, so a sign-in while the sheet is open is seen.
    fun isLocal() = repository.hasSelection()

    /**
     * qty is passed on as the repository's alterType, not as a quantity.
     */
    fun updateQuantity(storedId: String, productId: String, qty: Int) = repository.updateQuantity(storedId, productId, qty)
}
