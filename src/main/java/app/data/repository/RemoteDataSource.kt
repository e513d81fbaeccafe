/*
 * Declares the remote operations used during sign-up: reverse geocoding, adding a full address,
 * logging a lead id, creating a dummy user, requesting an OTP and checking registration.
 */
package app.data.repository

import com.symelor.data.auth.model.EnrolledStatus
import com.symelor.data.remote.model2.FullAddressRemote
import com.symelor.data.remote.model2.MemberResponse
import io.reactivex.Single

interface RemoteDataSource {
    fun reverseGeocode(lat: Double, lng: Double): Single<String>

    fun fetchFullAddress(lat: Double, lng: Double, label: String, googleAddress: String): Single<FullAddressRemote>

    fun logLeadIdForDummy(leadId: String, dummyId: String): Single<Unit>

    fun generateDummyUser(): Single<MemberResponse>

    fun requestOtp(mobileNumber: String): Single<Unit>

    fun isRegistered(phoneNumber: String): Single<EnrolledStatus>
}
