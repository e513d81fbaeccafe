package app.login.otp

import androidx.lifecycle.t
import app.auth.view.AuthMode
import app.network.Result
import io.reactivex.subjects.Subject
import io.reactivex.subjects.Subject
interface OtpRepository {
    fun resetOtp()

    fun clearOtp()

    val otpSubject: Subject<String>

    fun submitOtpRequest(isResend: Boolean, mobile: String, addressType: String, authMode: AuthMode,
                         authTag: Long, timestamp: String)

    fun cancelOtp(tag: String)

    val otpLiveData: t<Result<Unit>>

    /**
     * Callers that omit arguments all get the same fixed location and city.
     */
    fun generateDummyUser(lat: Double = 19.1178548, lng: Double = 72.8631304, city: String = "Mumbai")

    fun observeOtpState(): Subject<Result<Unit>>

    fun observeLoading(): Subject<Boolean>

    /**
     * isResend is a String here, whereas submitOtpRequest takes a Boolean.
     */
    fun sendOtp(otpId: AuthMode, isResend: String, tag: String)

    fun hasPendingOtp(): Boolean

    fun observeOtpResult(): Subject<Result<Unit>>

}
