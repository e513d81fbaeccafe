/*
 * Stores a fetched address list locally and marks one address as the selected delivery location.
 * The work runs inside Single.create, so nothing is written until the Single is subscribed, and an
 * exception thrown there reaches subscribers as an error.
 */
package app.address.data

import com.symelor.data.address.AddressRepository
import com.symelor.data.cart.AddressRepository as DeliveryLocationProvider
import com.symelor.data.remote.model2.FullAddressRemote
import io.reactivex.Single

internal class DeliveryAddressSaver(
    private val addressDb: AddressRepository,
    private val deliveryLocationProvider: DeliveryLocationProvider
) : AddressLocalStore {

    override fun saveAllAddress(address: List<FullAddressRemote>): Single<Unit> {
        // An empty list succeeds at once, leaving the stored addresses and the selected id
        // untouched.
        return if (address.isNotEmpty()) {
            Single.create { emitter ->
                addressDb.replaceAddresses(address)
                // Use the only default address; without exactly one, fall back to the first entry
                val defaultAddress = address.singleOrNull { it.isSelected } ?: address.first()
                // For [A, B selected, C], B's uid is stored; for [A selected, B selected], or when
                // nothing is selected, A's uid is stored.
                deliveryLocationProvider.setSelectedAddressId(defaultAddress.uid)
                emitter.onSuccess(Unit)
            }
        } else Single.just(Unit)
    }
}
