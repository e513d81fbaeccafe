/*
 * Declares the network-side operations of login and membership: reverse geocoding, address
 * creation and listing, device registration, OTP login, dummy-user creation and settings sync.
 * Every operation returns an RxJava Single, using Single<Unit> where only success or failure
 * matters.
 */
package app.login.otp

import app.network.model.ResultEnvelope
import com.symelor.data.remote.model2.FullAddressRemote
import com.symelor.data.remote.model2.MData
import com.symelor.data.remote.model2.MemberResponse
import io.reactivex.Single

interface MemberRemoteSource {
    fun reverseGeocode(lat: Double, lng: Double): Single<String>

    fun addAddress(lat: Double, lng: Double, addressText: String, addressType: String): Single<FullAddressRemote>

    fun registerDevice(): Single<Unit>

    fun register(name: String, email: String, tag: String, gender: String?): Single<MemberResponse>

    fun fetchMemberDetails(): Single<Unit>

    fun logLeadIdForDummy(tag: String, otp: String): Single<Unit>

    fun loginViaOtpNew(mobileNumber: String, tag: String, unused: String?): Single<MData>

    fun generateDummyUser(): Single<MemberResponse>

    fun syncSettings(): Single<Unit>

    fun resendOtP(id: String): Single<Unit>

    fun loginViaOtp(address: String, addressText: String, tag: String, mobileNumber: String?): Single<MemberResponse>

    fun logLeadIdForUser(mobileNumber: String, memberId: String, tag: String): Single<Unit>

    /**
     * This is the only call whose result comes wrapped in ResultEnvelope.
     */
    fun getAllAddress(mobileNumber: String, memberId: String): Single<ResultEnvelope<FullAddressRemote>>
}
