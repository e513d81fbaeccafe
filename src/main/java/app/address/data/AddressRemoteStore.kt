/*
 * Covers the network side of addresses: fetching the customer's list, and creating an address as
 * default or not.
 */
package app.address.data

import app.network.model.ResultEnvelope
import com.symelor.data.repository.model.FullAddress
import com.symelor.data.remote.model2.FullAddressRemote
import io.reactivex.Single

interface AddressRemoteStore {

    fun getAddresses(): Single<ResultEnvelope<FullAddressRemote>>

    fun createAddress(address: FullAddress, isDefault: Boolean): Single<FullAddressRemote>
}
