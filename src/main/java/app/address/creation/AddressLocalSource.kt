/*
 * Persists a fetched address list and signals completion through a Single.
 */
package app.address.creation

import com.symelor.data.remote.model2.FullAddressRemote
import io.reactivex.Single
interface AddressLocalSource {

    fun saveAddresses(address: List<FullAddressRemote>): Single<Unit>
}
