/*
 * Declares cart session state: saving the cart and address selection, checking whether an address
 * is chosen, and exposing a Subject of cart results.
 */
package app.cart.data2

import app.network.Result
import com.symelor.data.productlist.DeliveryStoreUiModel
import io.reactivex.subjects.Subject

interface CartSession {
    fun saveSelection(cartId: String, addressId: String)
    val cartStream: Subject<Result<List<Any>>>
    fun isAddressSelected(): Boolean
    fun saveDeliveryAddress(pickUpStore: DeliveryStoreUiModel, addressType: Int)
}
