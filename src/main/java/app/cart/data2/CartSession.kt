package app.cart.data2

import app.network.Result
import com.symelor.data.productlist.DeliveryStoreUiModel
import h.a.g0.d_2

interface CartSession {
    fun saveSelection(cartId: String, addressId: String)
    /**
     * Emits the cart wrapped in Result. Items are typed as Any, so callers must cast each one.
     */
    fun cartStream(): d_2<Result<List<Any>>>
    fun isAddressSelected(): Boolean
    fun saveDeliveryAddress(pickUpStore: DeliveryStoreUiModel, addressType: Int)
}
