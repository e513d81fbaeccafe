/*
 * Declares the cart repository, whose results are pushed through subjects rather than returned:
 * the fetch methods return nothing, and callers observe productSubject and cartCountSubject.
 */
package app.cart.data3

import app.network.Result
import com.symelor.data.productlist.LandingProductUiModel
import io.reactivex.subjects.Subject

interface CartRepository {

    val productSubject: Subject<Result<LandingProductUiModel>>
    val cartCountSubject: Subject<Long>
    fun isCheckoutReady(): Boolean
    fun fetchCart(memberUid: String, addressId: String)

    fun fetchCartItems(memberUid: String, addressId: String, offset: Int, limit: Int)

    fun refresh()

    fun clearCache()
}
