/*
 * Saves an address by inserting it into the local short-address store and then marking its id as
 * the selected address.
 */
package app.address.signup

import com.symelor.data.address.ShortAddressLocalSource
import com.symelor.data.address.model.ShortAddress
import com.symelor.data.cart.AddressRepository
import io.reactivex.Single

class ShortAddressSaver(private val shortAddressDBP: ShortAddressLocalSource,
    private val deliveryLocationProvider: AddressRepository) : AddressSaver {
  override fun saveAddress(address: ShortAddress): Single<Unit> {
    return Single.fromCallable {
      shortAddressDBP.insertShortAddresses(listOf(address))
      // Runs only if the insert does not throw.
      deliveryLocationProvider.setSelectedAddressId(address.id)
    }
  }
}
