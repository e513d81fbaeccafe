package app.cart.presenter2

import app.network.Result
import com.symelor.data.productlist.ProductListUiModel

/**
 * ProductModule binds this to CartPresenter.
 */
interface ProductRepository {
    fun observeProducts(): io.reactivex.subjects.Subject<Result<List<ProductListUiModel>>>
    fun updateCartQuantity(product: ProductListUiModel, quantity: Int)
    fun clearCart()
    fun isLoggedIn(): Boolean
    fun saveSelectedAddress(addressId: String, addressLabel: String, addressText: String)
    /**
     * All four arguments are Strings, so a swap still compiles; keep the declared order.
     */
    fun saveMember(id: String, name: String, email: String, phone: String)
}
