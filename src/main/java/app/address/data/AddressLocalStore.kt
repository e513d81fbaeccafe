/*
 * Provides local persistence for the full address list, completing as a Single once the list is
 * saved.
 */
package app.address.data

import com.symelor.data.remote.model2.FullAddressRemote
import io.reactivex.Single

interface AddressLocalStore {

    fun saveAllAddress(address: List<FullAddressRemote>): Single<Unit>
}
