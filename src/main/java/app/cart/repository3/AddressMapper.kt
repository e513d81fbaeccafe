/*
 * Maps a ShortAddress to an AddressModel, usable wherever a function type fits.
 */
package app.cart.repository3

import app.checkout.model.AddressModel
import com.symelor.data.address.model.ShortAddress

private object AddressMapper : (ShortAddress) -> AddressModel {
  override fun invoke(address: ShortAddress): AddressModel = AddressModel(address)
}
