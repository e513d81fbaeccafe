package app.cart.data3

import app.network.Result
import com.symelor.data.productlist.LandingProductUiModel
import h.a.g0.d_2

interface CartRepository {

    fun observeCart(): d_2<Result<LandingProductUiModel>>
    val observeCartCount: d_2<Long>
    val isCheckoutReady: Boolean
    /**
     * Returns Unit; any result has to reach callers through the observable members above.
     */
    fun fetchCart(memberUid: String, addressId: String)

    fun fetchCartItems(memberUid: String, addressId: String, offset: Int, limit: Int)

    fun refresh()

    fun clearCache()
}
