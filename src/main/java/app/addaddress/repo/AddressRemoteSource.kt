/*
 * Declares the network side of addresses: listing a customer's saved addresses, adding one, and
 * turning coordinates into an address string.
 */
package app.addaddress.repo

import app.network.model.ResultEnvelope
import com.symelor.data.address.model.ShortAddress
import com.symelor.data.remote.model2.FullAddressRemote
import io.reactivex.Single

interface AddressRemoteSource {

    fun fetchAddresses(): Single<ResultEnvelope<FullAddressRemote>>

    fun addAddress(address: ShortAddress): Single<FullAddressRemote>

    fun reverseGeocode(latitude: Double, longitude: Double): Single<String>
}
