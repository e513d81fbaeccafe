package app.cart

import com.symelor.data.cart.remote.StoreItemsWrapper
import h.a.s
import j.w

/**
 * Implemented by CartRepository, which CheckoutModule supplies as this type.
 */
interface RemoteDataSource {
    fun fetchProducts() : s<StoreItemsWrapper>
    fun fetchAddresses(wid : String, token : String, addressType: Int): s<w>
    fun updateAddress(storeId: String, token: String, isAddtoCart: Int, addressId : Int): s<w>
}
