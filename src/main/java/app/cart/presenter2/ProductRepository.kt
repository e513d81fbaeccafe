package app.cart.presenter2

import app.network.Result
import com.symelor.data.productlist.ProductListUiModel

/**
 * ProductModule binds this to CartPresenter.
 */
interface ProductRepository {
    fun observeProducts(): io.reactivex.subjects.Subject<Result<List<ProductListUiModel>>>
    /** 515 removes one unit of the product from the cart; any other operation adds one. */
    fun updateCartQuantity(item: ProductListUiModel, operation: Int)
    fun clearCart()
    fun isLoggedIn(): Boolean
    /** Loads the next page of the current list, if there is one. */
    fun saveSelectedAddress(storeTypeId: String, categoryId: String, addressId: String?)
    /** Loads the first page of a store type's category, filtered by term. */
    fun saveMember(storeTypeId: String, categoryId: String, term: String, memberId: String?)
}
