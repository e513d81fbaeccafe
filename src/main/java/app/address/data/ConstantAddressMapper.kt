/*
 * Acts as an Rx mapping step that ignores the cart response it receives and always returns the
 * address given at construction. This lets a cart reset be chained after creation while the chain
 * still emits the created address.
 */
package app.address.data

import com.symelor.data.cart.remote.model.CartItemsDataWrapper
import com.symelor.data.remote.model2.FullAddressRemote
import io.reactivex.functions.Function

class ConstantAddressMapper(private val fullAddress: FullAddressRemote) :
    Function<CartItemsDataWrapper, FullAddressRemote> {

    override fun apply(it: CartItemsDataWrapper): FullAddressRemote {
        return fullAddress
    }
}
