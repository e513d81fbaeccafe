/*
 * Declares the cart repository contract: a subject stream of product results, a selection check,
 * and requests to change quantity or load a product.
 */
package app.cart.data4

import app.network.Result
import com.symelor.data.productlist.DeliveryProductUiModel
import io.reactivex.subjects.Subject

interface HomeRepository {
    fun observeItems(): Subject<Result<DeliveryProductUiModel>>
    fun hasSelection(): Boolean
    fun updateQuantity(storeId: String, productId: String, alterType: Int)
    fun loadProduct(storeId: String, productId: String)
}
