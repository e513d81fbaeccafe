package app.login.otp

import app.network.model.ResultEnvelope
import com.symelor.data.remote.model2.FullAddressRemote
import com.symelor.data.remote.model2.MemberDataResponse
import com.symelor.data.remote.model2.MemberResponse
import io.reactivex.Single

interface MemberRemoteSource {
    fun getAddressFromLatLng(lat: Double, lng: Double): Single<String>

    fun createAddress(lat: Double, lng: Double, addressText: String, addressType: String): Single<FullAddressRemote>

    fun logout(): Single<Unit>

    fun updateMemberProfile(name: String, email: String, tag: String, gender: String): Single<MemberResponse>

    fun refreshToken(): Single<Unit>

    /**
     * A Single<Unit> carries no result, so failure can only be signalled through the Single's
     * error.
     */
    fun verifyOtp(tag: String, otp: String): Single<Unit>

    fun fetchCoupons(mobileNumber: String, tag: String, unused: String): Single<MemberDataResponse>

    /**
     * This is a property, yet it returns a Single: reading it yields the request, not the member.
     */
    val memberData: Single<MemberResponse>

    fun resetPassword(): Single<Unit>

    fun deleteAddress(id: String): Single<Unit>

    fun registerMemberAddress(address: String, addressText: String, tag: String, mobileNumber: String): Single<MemberResponse>

    fun updateDeviceToken(mobileNumber: String, memberId: String, tag: String): Single<Unit>

    /**
     * Only this call wraps its result in a ResultEnvelope; the others return bare models or Unit.
     */
    fun fetchMemberAddresses(mobileNumber: String, memberId: String): Single<ResultEnvelope<FullAddressRemote>>
}
