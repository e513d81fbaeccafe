/*
 * Declares address selection and location updates, whose outcomes arrive as Result values on two
 * PublishSubjects rather than as return values.
 */
package app.addaddress.repo

import app.network.Result
import com.symelor.data.address.model.ShortAddress

interface AddressRepository {

    val addressUpdates: io.reactivex.subjects.PublishSubject<Result<Unit>>

    val locationStream: io.reactivex.subjects.PublishSubject<Result<String>>

    fun selectAddress(address: ShortAddress)

    fun updateLocation(latitude: Double, longitude: Double)
}
