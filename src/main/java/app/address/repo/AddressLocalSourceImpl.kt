/*
 * Reads an address by id from the AddressDBP database layer and passes its Single through
 * unchanged.
 */
package app.address.repo

import com.symelor.data.address.AddressRepository as AddressDBP
import com.symelor.data.remote.model2.FullAddressRemote
import io.reactivex.Single

class AddressLocalSourceImpl(private val addressDBP: AddressDBP) : AddressLocalSource {

    override fun getAddress(addressId: String): Single<FullAddressRemote> {
        return addressDBP.getAddress(addressId)
    }

}
