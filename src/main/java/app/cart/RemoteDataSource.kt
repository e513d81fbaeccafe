package app.cart

import com.symelor.data.cart.remote.StoreItemsWrapper
import io.reactivex.Single
import kotlin.Unit

/**
 * Implemented by CartRepository, which CheckoutModule supplies as this type.
 */
interface RemoteDataSource {
    fun fetchProducts() : Single<StoreItemsWrapper>
    fun fetchAddresses(wid : String, token : String, addressType: Int): Single<Unit>
    fun updateAddress(storeId: String, token: String, isAddtoCart: Int, addressId : Int): Single<Unit>
}
