/*
 * Maps a ShortAddress to an AddressModel through its constructor, exactly like AddressMapper.
 */
package app.cart.repository3

import app.checkout.model.AddressModel
import com.symelor.data.address.model.ShortAddress

private object ShortAddressMapper : (ShortAddress) -> AddressModel {
    override fun invoke(address: ShortAddress): AddressModel = AddressModel(address)
}
