/*
 * A bottom-sheet dialog that collects a four-digit PIN and can ask the view model to send a code.
 * It then passes the PIN, the view model's token, itself and a Serializable argument to its host.
 * The host is found when the dialog attaches and must implement Interactions. Results from the
 * view model switch a loading state that hides the inputs and cancels the resend countdown, then
 * shows them again and restarts it. A 60-second countdown keeps the resend button from being
 * clicked until it ends.
 */
package com.symelor.otp

import android.content.Context
import android.os.Bundle
import android.os.CountDownTimer
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.symelor.sharedui.activities.base.BaseBottomDialogFragment
import java.io.Serializable
import unnamed.DialogOtpBinding
import unnamed.OtpTracker
import unnamed.OtpViewModel
import unnamed.OtpViewModelFactory
import unnamed.Resource
import unnamed.TrackerFactory
import unnamed.doOnActionDone
import unnamed.doOnTextChanged
import unnamed.getColorCompat
import app.ui.util.gone
import unnamed.hide
import unnamed.textValue
import app.ui.util.visible

class OTPDialog : BaseBottomDialogFragment() {

    private val tracker: OtpTracker by lazy { TrackerFactory.get() }


    /**
     * Set in onAttach and cleared in onDetach, so every callback goes through a safe call and is
     * skipped once the dialog is detached.
     */
    var interactions: Interactions? = null
        private set
    /**
     * Must be assigned before viewModel is first read in onViewCreated, or the lazy viewModels
     * delegate throws.
     */
    lateinit var viewModelFactory: OtpViewModelFactory
    private val viewModel by viewModels<OtpViewModel> { viewModelFactory }
    private lateinit var binding: DialogOtpBinding
    /**
     * Null means no countdown is running. startTimer only creates one when this is null, so every
     * cancel is paired with setting it to null so a later restart can happen.
     */
    private var timer: CountDownTimer? = null
    private var pin: String = ""


    private val userId: String? by lazy { arguments?.getString(KEY_USER_ID) }
    private val userType: String? by lazy { arguments?.getString(KEY_USER_TYPE) }
    private val phone: String? by lazy { arguments?.getString(KEY_PHONE) }
    private val email: String? by lazy { arguments?.getString(KEY_EMAIL) }
    /**
     * Unlike the other arguments, a missing reason becomes an empty string rather than null.
     */
    private val reason: String by lazy { arguments?.getString(KEY_REASON).orEmpty() }
    private val mediums: List<String>? by lazy { arguments?.getStringArray(KEY_MEDIUMS)?.toList() }
    private val requestId: String? by lazy { arguments?.getString(KEY_REQUEST_ID) }
    private val data: Serializable? by lazy { arguments?.getSerializable(KEY_DATA) }

    interface Interactions {
        fun onDismissed()
        fun onError(throwable: Throwable)
        fun onOtpEntered(otp: String, token: String, dialog: OTPDialog, data: Serializable?)
    }

    override val screenName: String get() = "OTPDialog"

    /**
     * The context is checked before the parent fragment. If neither implements Interactions,
     * attaching throws, so the dialog cannot run without a host.
     */
    override fun onAttach(context: Context) {
        tracker.init(this)
        super.onAttach(context)
        interactions = when {
            context is Interactions -> context
            parentFragment is Interactions -> parentFragment as Interactions
            else -> throw RuntimeException("Interactions not implemented")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = DialogOtpBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDetach() {
        super.onDetach()
        interactions = null
        // Cancelling here stops ticks from writing into the binding after the dialog is detached.
        timer?.cancel()
        timer = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back presses and outside taps cannot close the dialog, so tvClose is the only way to
        // cancel and the only path that reports onDismissed.
        setCancelable(false)
        binding.edtPin.doOnActionDone({ onDone() })
        // Submits as soon as four characters are typed, without waiting for the done action.
        binding.edtPin.doOnTextChanged {
            if (it.length == 4)
                onDone()
        }
        requestOtp()
        startTimer()
        binding.tvClose.setOnClickListener {
            interactions?.onDismissed()
            timer?.cancel()
            dismiss()
        }
        binding.edtPin.requestFocus()
    }

    private fun showLoading(show: Boolean) {
        if (show) {
            binding.tvClose.hide()
            binding.btnResendOTP.gone()
            binding.edtPin.gone()
            binding.pbOTP.visible()
            binding.tvDescription.text = getString(R.string.please_wait_otp)
            // A new 60-second countdown starts when loading ends, because showLoading(false) calls
            // startTimer and the timer is now null.
            timer?.cancel()
            timer = null
        } else {
            binding.tvClose.visible()
            binding.btnResendOTP.visible()
            binding.edtPin.visible()
            binding.pbOTP.gone()
            startTimer()
        }
    }


    private fun requestOtp() {
        // With a requestId argument, the dialog neither requests a code nor observes results, so
        // Loading and Error from resendOtp are not shown either.
        if (requestId.isNullOrEmpty()) {
            observeResult()
            viewModel.getOtp(userId, userType, phone, email, reason, mediums)
        }
    }

    private fun observeResult() {
        viewModel.observeResult().observe(viewLifecycleOwner, Observer {
            when (it) {
                is Resource.Success -> {
                    binding.tvDescription.text = getString(R.string.otp_send_on_number)
                }
                is Resource.Loading ->
                    showLoading(it.inProgress)
                is Resource.Error -> {
                    showLoading(false)
                    interactions?.onError(it.error)
                }
            }
        })
    }

    private fun startTimer() {
        if (timer == null) {
            binding.btnResendOTP.isClickable = false
            binding.btnResendOTP.setTextColor(requiredContext.getColorCompat(R.color.resend_disabled_txt_color))
            // Runs 60000 ms with 1000 ms ticks. For example, 45000 ms left gives 45 seconds, which
            // formatElapsedTime renders as "00:45".
            timer = object : CountDownTimer(60 * 1000L, 1 * 1000L) {
                override fun onFinish() {
                    binding.btnResendOTP.run {
                        setText(R.string.resend_otp)
                        isEnabled = true
                        isClickable = true
                        // The click does not restart the countdown itself. It is reset only when a
                        // Loading result reaches showLoading.
                        setOnClickListener { viewModel.resendOtp(phone) }
                    }
                }

                override fun onTick(millisUntilFinished: Long) {
                    binding.btnResendOTP.text = getString(R.string.resend_in,
                        DateUtils.formatElapsedTime(millisUntilFinished / 1000)
                    )
                }
            }
            timer?.start()
        }
    }

    /**
     * Runs from both the done action and the text listener. Input shorter than four characters
     * does nothing beyond hiding tvError.
     */
    private fun onDone() {
        binding.tvError.isVisible = false
        pin = binding.edtPin.textValue()
        if (pin.length == 4) {
            interactions?.onOtpEntered(
                pin,
                viewModel.getToken(),
                this,
                data
            )
            dismiss()
        }
    }

    companion object {
        private const val KEY_USER_ID = "user_id"
        private const val KEY_USER_TYPE = "user_type"
        private const val KEY_PHONE = "phone"
        private const val KEY_EMAIL = "email"
        private const val KEY_REASON = "reason"
        private const val KEY_MEDIUMS = "mediums"
        private const val KEY_REQUEST_ID = "requestId"
        private const val KEY_DATA = "data"
    }
}
