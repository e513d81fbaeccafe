/*
 * Declares the delivery location repository: two calls change location state, and two return
 * Subjects through which Result-wrapped store selection products reach observers.
 */
package app.cart.repository2

import app.network.Result
import com.symelor.data.storeselection.ui.StoreSelectionProductUiModel as StoreSelectionProduct
import io.reactivex.subjects.Subject

interface DeliveryLocationRepository {
    fun removeDeliveryLocation(productId: String)
    fun saveDeliveryLocation(storedId: String, productId: String, method: Int, searchTerm: String, productIndex: String)
    fun observeDeliveryLocation() : Subject<Result<StoreSelectionProduct>>
    fun observeStoreSelection() : Subject<Result<StoreSelectionProduct>>
}
