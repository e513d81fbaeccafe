/*
 * Contract for loading a stored full address by its id.
 */
package app.address.repo

import com.symelor.data.remote.model2.FullAddressRemote
import io.reactivex.Single

interface AddressLocalSource {
    fun getAddress(addressId: String): Single<FullAddressRemote>
}
