/*
 * Contract for the address flow used by view models: the commands createAddress, checkAddress and
 * updateLocation return nothing, and their outcomes arrive on the PublishSubjects returned by the
 * three getters. A PublishSubject does not replay earlier values, so an observer must subscribe
 * before issuing a command to see its result.
 */
package app.address.creation

import app.network.Result
import com.symelor.core.utils.LatLng
import com.symelor.data.repository.model.FullAddress
import com.symelor.data.remote.model2.AddressCheckerRemote
import com.symelor.data.remote.model2.LongShortAddress

interface AddressDataRepository {

    fun getAddressState(): io.reactivex.subjects.PublishSubject<Result<Unit>>

    fun createAddress(
        address: FullAddress,
        updateCart: Boolean
    )

    fun checkAddress(latLng: LatLng)

    fun getDeliveryLocation(): io.reactivex.subjects.PublishSubject<Result<LongShortAddress>>

    fun updateLocation(latitude: Double, longitude: Double)

    fun getAddressDetails(): io.reactivex.subjects.PublishSubject<Result<AddressCheckerRemote>>
}
