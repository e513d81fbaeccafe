package app.cart.data4

import app.network.Result
import com.symelor.data.productlist.DeliveryProductUiModel
import h.a.g0.d_2

interface HomeRepository {
    /**
     * Each emission wraps the product UI model in a Result.
     */
    fun observeItems(): d_2<Result<DeliveryProductUiModel>>
    fun hasSelection(): Boolean
    fun updateQuantity(productVariantId: String, userId: String, quantity: Int)
    fun saveSelection(productVariantId: String, userId: String)
}
