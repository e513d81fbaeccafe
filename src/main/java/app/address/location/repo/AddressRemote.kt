package app.address.location.repo

import com.symelor.core.utils.SimpleLatLng
import io.reactivex.Single

/**
 * Sends one location sample for the stored member to the server.
 */
interface AddressRemote {
    fun logAddress(
        backgroundActivity: Boolean,
        lastLocation: SimpleLatLng
    ): Single<Unit>
}
