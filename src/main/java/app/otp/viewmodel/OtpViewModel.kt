/*
 * Holds OTP screen state for the UI. It forwards requests to UserRepository, exposes repository
 * streams as lazily created LiveData, and runs a one-second timer that fires a single finish
 * event. The stream conversions receive the injected CompositeDisposable, which onCleared disposes
 * before dropping the login component.
 */
package app.otp.viewmodel

import android.os.CountDownTimer
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import app.auth.di.AuthComponents
import app.auth.view.AuthMode
import app.data.repository.UserRepository
import app.extensions.toLiveData
import app.extensions.toMutableLiveData
import app.network.Result
import io.reactivex.disposables.CompositeDisposable

class OtpViewModel(private val repository: UserRepository, private val compositeDisposable: CompositeDisposable) : ViewModel() {

    val otpState: MutableLiveData<Result<Pair<AuthMode, Long>>> by lazy {
        // Built on first read, so no stream conversion happens until the UI or resetState touches
        // this property.
        repository.getUserStream().toMutableLiveData(compositeDisposable)
    }
    val verifyStatus: LiveData<Result<Unit>> by lazy {
        repository.getLocationStream().toLiveData(compositeDisposable)
    }
    val finishEvent = MutableLiveData<Unit?>()

    /**
     * AuthComponents is app-wide, so clearing this view model also drops the login
     * component for every other user of it.
     */
    override fun onCleared() {
        super.onCleared()
        compositeDisposable.dispose()
        AuthComponents.clearLoginComponent()
    }

    fun requestOtp(mobileNumber: String) {
        repository.saveToken(mobileNumber)
    }

    fun generateDummyUser() {
        repository.generateDummyUser()
    }

    fun isOtpPending(): Boolean {
        return repository.isLoggedIn()
    }

    fun setOtpEnabled(enabled: Boolean) {
        repository.setLoggedIn(enabled)
    }

    fun resetState() {
        // Reading otpState here can trigger its lazy build, and LiveData.setValue must be called
        // on the main thread.
        otpState.value = null
    }

    fun startTimer() {
        countDownTimer.start()
    }

    private val countDownTimer by lazy {
        // Both the total time and the tick interval are countdownIntervalMs, so onFinish fires
        // about 1000 ms after start.
        object : CountDownTimer(countdownIntervalMs, countdownIntervalMs) {
            override fun onTick(millisUntilFinished: Long) {

            }

            override fun onFinish() {
                // Emit once, then clear so the event is not delivered again
                finishEvent.value = Unit
                // Active observers see Unit and then null, so they must skip the null.
                finishEvent.value = null
            }
        }
    }

    private companion object {
        private const val countdownIntervalMs = 1000L
    }
}
