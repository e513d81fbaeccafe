/*
 * Network-side address operations: creating a customer address, checking a coordinate against the
 * current cart, listing the saved addresses and reverse-geocoding coordinates into a long and a
 * short address. Each result is delivered as a Single.
 */
package app.address.creation

import app.network.model.ResultEnvelope
import com.symelor.core.utils.LatLng
import com.symelor.data.repository.model.FullAddress
import com.symelor.data.remote.model2.AddressCheckerRemote
import com.symelor.data.remote.model2.FullAddressRemote
import com.symelor.data.remote.model2.LongShortAddress
import io.reactivex.Single
interface AddressRemoteSource {

    fun createAddress(
        address: FullAddress,
        updateCart: Boolean
    ): Single<FullAddressRemote>

    fun checkAddress(latLng: LatLng): Single<AddressCheckerRemote>

    fun fetchAddresses(): Single<ResultEnvelope<FullAddressRemote>>

    fun geocodeLocation(latitude: Double, longitude: Double): Single<LongShortAddress>
}
