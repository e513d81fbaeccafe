/*
 * Bridges an OtpRepository to the UI. Lazy properties turn repository streams into LiveData on
 * first read and hold their subscriptions in the injected CompositeDisposable, while the action
 * methods forward straight to the repository. A 20-second CountDownTimer feeds timerText for a
 * resend countdown. onCleared tears down in order: the timer, the repository OTP state, the
 * subscriptions, then the sign-up component.
 */
package app.auth.viewmodel

import android.os.CountDownTimer
import android.text.format.DateUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.login.otp.OtpRepository
import app.auth.view.AuthMode
import app.auth.di.AuthComponents
import app.extensions.addTo
import app.extensions.toLiveData
import app.extensions.toMutableLiveData
import app.network.Result
import java.util.concurrent.TimeUnit

internal class OtpViewModel(private val repo: OtpRepository,
                            private val compositeDisposable: io.reactivex.disposables.CompositeDisposable) : ViewModel() {

    /**
     * Nothing subscribes until a property is first read, and by lazy then keeps the same LiveData
     * for the ViewModel's life.
     */
    val resultLiveData : LiveData<Result<Unit>> by lazy {repo.observeOtpState().toLiveData(compositeDisposable)}
    val dataLiveData : LiveData<Result<Unit>> by lazy {repo.observeOtpResult().toLiveData(compositeDisposable)}
    val loadingLiveData by lazy {repo.observeLoading().toLiveData(compositeDisposable) }
    val messageLiveData by lazy { repo.getOtpSubject().toMutableLiveData(compositeDisposable) }
    val timerText by lazy { MutableLiveData<String?>() }

    private var timer: CountDownTimer? = null


    /**
     * Unlike the lazy properties above, this is taken from the repository as soon as the ViewModel
     * is built.
     */
    val responseLiveData: LiveData<Result<Unit>> = repo.getOtpLiveData()


    /**
     * A getter, so each read asks the repository again instead of caching the first answer.
     */
    val isResendEnabled get() = repo.hasPendingOtp()

    fun resendOtp() {
        repo.resetOtp()
    }

    fun startTimer() {
        // The running timer is cancelled first so only one countdown updates timerText; a tick
        // with 15400 ms left gives 15 seconds, shown as 00:15.
        timer?.cancel()
        timer = null
        timer = object : CountDownTimer(TIMEOUT_MS, 1_000L) {
            override fun onFinish() {
                timerText.value = null
                timer = null
            }

            override fun onTick(millis: Long) {
                val seconds = TimeUnit.MILLISECONDS.toSeconds(millis)
                timerText.value =
                        DateUtils.formatElapsedTime(seconds)
            }

        }
                .apply { start() }
    }


    fun verifyOtp(isAutoFetched: Boolean, phoneNumber: String, requestId: String, launchMode: AuthMode, otpRequestTime: Long, otp: String) {
        repo.submitOtpRequest(isAutoFetched, phoneNumber, requestId, launchMode, otpRequestTime, otp)
    }



    override fun onCleared() {
        super.onCleared()
        timer?.cancel()
        timer = null
        repo.clearOtp()
        compositeDisposable.dispose()
        AuthComponents.clearSignUpComponent()
    }

    fun sendOtp() {
        repo.generateDummyUser()
    }

    fun submitRequest(launchMode: AuthMode, phoneNumber: String, requestId: String) {
        repo.sendOtp(launchMode, phoneNumber, requestId)
    }

    fun checkMobileNumber(mobileNumber: String) {
        // Reading messageLiveData here makes sure it exists before the request, and shown keeps
        // the prior subject so the identity check below can tell whether it was replaced.
        val messages = messageLiveData
        val shown = repo.getOtpSubject()
        repo.startOtpRequest(mobileNumber)
        // A resend after a received code gets a new OTP subject; its code goes to the same
        // LiveData.
        repo.getOtpSubject().takeIf { it !== shown }
            ?.subscribe { otp -> messages.value = otp }?.addTo(compositeDisposable)
    }

    companion object {
        private const val TIMEOUT_MS = 20_000L
    }
}
