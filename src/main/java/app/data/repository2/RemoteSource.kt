/*
 * Declares four remote-side operations, each returning a Single: reverse geocoding to text,
 * creating an address, patching a lead for a dummy user, and creating a dummy user.
 */
package app.data.repository2

import com.symelor.data.remote.model2.FullAddressRemote
import com.symelor.data.remote.model2.MemberResponse
import io.reactivex.Single

interface RemoteSource {
    fun reverseGeocode(latitude: Double, longitude: Double): Single<String>
    fun createAddress(latitude: Double, longitude: Double, label: String, googleAddress: String): Single<FullAddressRemote>
    fun logLeadIdForDummy(leadId: String, dummyId: String): Single<Unit>
    fun generateDummyUser(): Single<MemberResponse>
}
