/*
 * Declares saving a fetched address list locally, completing once saved.
 */
package app.addaddress.repo

import com.symelor.data.remote.model2.FullAddressRemote
import io.reactivex.Single

interface AddressLocalSource {

    fun saveAddresses(address: List<FullAddressRemote>): Single<Unit>
}
