/*
 * Contract for the checkout cart. Callers change items through the add, remove, quantity and
 * store-selection calls, and observe the outcome through products, which wraps store-grouped lists
 * in a Result.
 */
package app.cart

import androidx.lifecycle.MutableLiveData
import app.cart.model.CartCustomProductEntity
import app.cart.model.CartHomeListProduct
import app.cart.model.CartHomeListUnAvailableProduct
import app.cart.model.CartSingleStoreAndDataUiModel
import app.network.Result

interface CheckoutRepository {
    fun addProduct(product: CartCustomProductEntity)
    fun removeProduct(productId: String)
    val products: MutableLiveData<Result<List<CartSingleStoreAndDataUiModel>>>
    fun updateQuantity(product: CartHomeListProduct)
    fun removeItem(product: CartHomeListProduct)
    fun selectStore(product: CartHomeListUnAvailableProduct)
}
