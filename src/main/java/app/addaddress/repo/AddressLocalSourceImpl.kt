/*
 * Saves fetched addresses locally. It replaces the stored set in the database provider, then
 * records one of them as the selected delivery address.
 */
package app.addaddress.repo

import com.symelor.data.address.AddressRepository as AddressDbProvider
import com.symelor.data.cart.AddressRepository as LegacyAddressRepository
import com.symelor.data.remote.model2.FullAddressRemote
import io.reactivex.Single

class AddressLocalSourceImpl(
    private val addressDBP: AddressDbProvider,
    private val deliveryLocationProvider: LegacyAddressRepository
) : AddressLocalSource {

    override fun saveAddresses(address: List<FullAddressRemote>): Single<Unit> {
        // Returning early on an empty list means first() below is never called on an empty list,
        // and the stored addresses are left as they are.
        if (address.isEmpty()) {
            return Single.just(Unit)
        }
        // The work runs only on subscribe; anything thrown inside is delivered as onError by
        // Single.create.
        return Single.create { emitter ->
            addressDBP.replaceAddresses(address)
            // Only a single default address is taken; none or several fall back to the first one
            val defaultAddress = address.singleOrNull { it.isSelected }
                ?: address.first()
            deliveryLocationProvider.setSelectedAddressId(defaultAddress.uid)
            emitter.onSuccess(Unit)
        }
    }
}
