/*
 * Implements AddressLocalSource by passing the id to AddressRepository.activateAddress and
 * returning that call's Single as is.
 */
package app.address.data2

import com.symelor.data.address.AddressRepository
import io.reactivex.Single

internal class AddressLocalSourceImpl(private val addressDBP: AddressRepository): AddressLocalSource {

    override fun deleteAddress(addressId: String): Single<Unit> {
        return addressDBP.activateAddress(addressId)
    }

}
