/*
 * Acts as a Kotlin function object that saves a fetched address list by delegating to the given
 * AddressLocalStore.
 */
package app.address.data

import com.symelor.data.remote.model2.FullAddressRemote
import io.reactivex.Single

internal class SaveAddressesFunction(private val local: AddressLocalStore) : Function1<List<FullAddressRemote>, Single<Unit>> {

    override fun invoke(p1: List<FullAddressRemote>): Single<Unit> = local.saveAllAddress(p1)
}
