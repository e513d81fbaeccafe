/*
 * Declares the OTP login operations (start, send, resend, submit, reset, dummy user) and the
 * LiveData and RxJava subjects through which callers observe loading, OTP state and results.
 */
package app.login.otp

import androidx.lifecycle.MutableLiveData
import app.auth.view.AuthMode
import app.network.Result
import io.reactivex.subjects.SingleSubject
import io.reactivex.subjects.Subject

interface OtpRepository {
    fun resetOtp()

    fun clearOtp()

    fun getOtpSubject(): SingleSubject<String>

    fun submitOtpRequest(isResend: Boolean, mobile: String, addressType: String, authMode: AuthMode,
                         authTag: Long, timestamp: String)

    fun startOtpRequest(mobileNumber: String)

    fun getOtpLiveData(): MutableLiveData<Result<Unit>>

    /**
     * Every implementation uses these default arguments, because a Kotlin override cannot declare
     * its own defaults.
     */
    fun generateDummyUser(lat: Double = 19.1178548, lng: Double = 72.8631304, city: String = "Mumbai")

    fun observeOtpState(): Subject<Result<Unit>>

    fun observeLoading(): Subject<Boolean>

    fun sendOtp(mode: AuthMode, mobileNumber: String, requestId: String)

    fun hasPendingOtp(): Boolean

    fun observeOtpResult(): Subject<Result<Unit>>

}
