package app.login.otp

import androidx.lifecycle.t
import app.auth.view.AuthMode
import app.network.Result
import h.a.g0.c_2
import h.a.g0.d_2

interface OtpRepository {
    fun resetOtp()

    fun clearOtp()

    val otpSubject: c_2<String>

    fun submitOtpRequest(isResend: Boolean, mobile: String, addressType: String, authMode: AuthMode,
                         authTag: Long, timestamp: String)

    fun cancelOtp(tag: String)

    val otpLiveData: t<Result<Unit>>

    /**
     * Callers that omit arguments all get the same fixed location and city.
     */
    fun generateDummyUser(lat: Double = 19.1178548, lng: Double = 72.8631304, city: String = "Mumbai")

    fun observeOtpState(): d_2<Result<Unit>>

    fun observeLoading(): d_2<Boolean>

    /**
     * isResend is a String here, whereas submitOtpRequest takes a Boolean.
     */
    fun sendOtp(otpId: AuthMode, isResend: String, tag: String)

    fun hasPendingOtp(): Boolean

    fun observeOtpResult(): d_2<Result<Unit>>

}
