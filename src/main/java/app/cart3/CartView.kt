package app.cart3

import app.network.Result
import com.symelor.data.productlist.DeliveryProductUiModel
import h.a.g0.d_2

interface CartView {

    fun setLoading(loading: Boolean)

    fun addItem(item: DeliveryProductUiModel, qty: Int)

    /**
     * Takes the product id as Int, while RemoteDataSource passes product ids as String.
     */
    fun removeItem(productId: Int)

    fun getCartItems(): d_2<Result<List<Any>>>

}
