package app.flashsale.cart.sheet

import app.network.Result
import com.symelor.data.productlist.DeliveryStoreUiModel
import h.a.g0.d_2

internal interface CartRepository {

    fun updateItemQuantity(item: DeliveryStoreUiModel, quantity: Int)

    fun removeItem(itemId: String)

    /**
     * Items arrive as List<Any>, so consumers must check element types.
     */
    fun observeCartItems(): d_2<Result<List<Any>>>

    fun isCartEmpty(): Boolean
}
