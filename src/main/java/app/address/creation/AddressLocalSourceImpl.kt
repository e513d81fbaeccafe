/*
 * Replaces the stored addresses and marks one as the selected delivery address. Both writes run
 * inside a Single, so they happen on subscription and not when saveAddresses is called.
 */
package app.address.creation

import com.symelor.data.address.AddressRepository
import com.symelor.data.cart.AddressRepository as HomeDeliveryAddressRepository
import com.symelor.data.remote.model2.FullAddressRemote
import io.reactivex.Single
internal class AddressLocalSourceImpl(
    private  val addressDBP: AddressRepository,
    private val deliveryLocationProvider: HomeDeliveryAddressRepository
) : AddressLocalSource {

    override fun saveAddresses(address: List<FullAddressRemote>): Single<Unit> {
        // An empty list returns at once, leaving the stored addresses and the selection untouched;
        // first() below would throw on it.
        if (address.isEmpty()) {
            return Single.just(Unit)
        }
        // If replaceAddresses or setSelectedAddressId throws, Single.create passes the exception
        // to the subscriber as an error.
        return Single.create<Unit>({ emitter ->
            addressDBP.replaceAddresses(address)
            // Falls back to the first address unless exactly one is marked as default
            val defaultAddress = address.singleOrNull { it.isSelected } ?: address.first()
            deliveryLocationProvider.setSelectedAddressId(defaultAddress.uid)
            emitter.onSuccess(Unit)
        })
    }
}
