/*
 * Contract for posting the last location and background flag as a Single.
 */
package app.address.location.repo

import com.symelor.core.utils.LatLng
import io.reactivex.Single

interface AddressRemote {
    fun logAddress(
        backgroundActivity: Boolean,
        lastLocation: LatLng
    ): Single<Unit>
}
