/*
 * Contract for resetting the remote cart and pushing an updated address.
 */
package app.address.repo

import com.symelor.data.remote.model2.FullAddressRemote
import io.reactivex.Single

interface AddressRemoteSource {
    fun fetchCart(): Single<Unit>
    fun updateAddress(address: FullAddressRemote): Single<Unit>
}
