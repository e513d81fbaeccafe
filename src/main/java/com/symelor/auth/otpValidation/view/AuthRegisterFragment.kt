/*
 * Runs a one-time-code verification screen, taking the phone number, request id, launch mode,
 * request time and an origin flag from arguments written by newInstance. It forwards user actions
 * to OtpViewModel and mirrors its LiveData states (sending, resend countdown, resend, submit,
 * auto-fetch and fetched text) onto the bound views. A fetched or typed code goes through
 * submitOtp to verifyOtp. On success the host is told through AuthInteraction. On failure the
 * fragment either returns to the host (origin flag set) or switches to manual entry with inline
 * errors. The host activity or parent fragment must implement AuthInteraction.
 */
package com.symelor.auth.otpValidation.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.transition.TransitionInflater
import com.symelor.sharedui.activities.base.BaseFragment
import javax.inject.Inject
import unnamed.Analytics
import unnamed.AuthComponent
import unnamed.AuthInteraction
import unnamed.AuthRegisterBinding
import unnamed.AuthTracker
import unnamed.InvalidOtpException
import unnamed.LaunchMode
import unnamed.OtpErrorException
import unnamed.OtpServerException
import unnamed.OtpViewModel
import unnamed.OtpViewModelFactory
import unnamed.PluralStringResIds
import unnamed.Resource
import unnamed.StringResIds
import app.ui.util.clearText
import unnamed.hide
import app.ui.util.hideKeyboard
import unnamed.isLollipop
import unnamed.isTrue
import unnamed.isValidText
import unnamed.setOnKeyboardSubmit
import unnamed.show
import app.ui.util.showKeyboard
import unnamed.showToast

open class AuthRegisterFragment : BaseFragment() {

    private lateinit var binding: AuthRegisterBinding
    /**
     * Set in onAttach and cleared in onDetach, so every callback goes through ?. and does nothing
     * while detached.
     */
    private var authInteraction: AuthInteraction? = null

    /**
     * Resolved on first use, which is the inject(this) call in onAttach, made before
     * super.onAttach.
     */
    private val tracker: AuthTracker by lazy { AuthComponent.tracker }

    override val screenName: String get() {
        return signUpScreenName
    }

    /**
     * Must be set before viewModel is first read, which happens in onViewCreated through
     * observeViewModel.
     */
    @Inject
    lateinit var viewModelFactory: OtpViewModelFactory

    /**
     * Rebuilt from the enum name stored by newInstance; a missing arguments bundle or key throws
     * RuntimeException on first read, and an unknown name makes valueOf throw.
     */
    private val launchMode: LaunchMode by lazy {
        LaunchMode.valueOf(arguments?.getString("launch-mode") ?: throw RuntimeException("newInstance method not invoked"))
    }

    val phoneNumber: String by lazy {
        arguments?.getString("phone-number") ?: throw RuntimeException("newInstance method not invoked")
    }
    /**
     * getLong yields 0 for a missing key instead of null, so the throw only fires when arguments
     * itself is null; the same holds for getBoolean below.
     */
    private val otpRequestTime: Long by lazy {
        arguments?.getLong("otp-request-time") ?: throw RuntimeException("newInstance method not invoked")
    }

    /**
     * Assigned in loadRequestId during onViewCreated; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var requestId: String
    private val fromTruecaller: Boolean by lazy {
        arguments?.getBoolean("from-truecaller") ?: throw RuntimeException("newInstance method not invoked")
    }

    /**
     * Scoped to this fragment and built by the injected factory on first access.
     */
    val viewModel: OtpViewModel by viewModels { viewModelFactory }

    private val signUpScreenName = "SignUpFragment"

    override fun onAttach(context: Context) {
        tracker.inject(this)
        super.onAttach(context)
        // The activity is checked first, so when both it and the parent fragment implement
        // AuthInteraction, the activity is used.
        authInteraction = when {
            context is AuthInteraction -> context
            this.parentFragment is AuthInteraction -> parentFragment as AuthInteraction
            else -> throw RuntimeException("AuthInteraction not implemented")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fade shared-element transition is applied only when isLollipop() is true.
        if (isLollipop()) {
            val transition = TransitionInflater.from(context)
                .inflateTransition(android.R.transition.fade)
            sharedElementEnterTransition = transition
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = AuthRegisterBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.edtOTP.hideKeyboard()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // loadRequestId must run before setupViews, which may pass requestId to startOtpFlow.
        // Observers are attached before reset and startAutoFetch so the states these calls produce
        // reach the views.
        loadRequestId()
        observeViewModel()
        setupViews()
        viewModel.reset()
        viewModel.startAutoFetch()
    }

    override fun onDetach() {
        super.onDetach()
        authInteraction = null
    }

    private fun loadRequestId() {
        requestId = arguments?.getString("request-id")
            ?: throw RuntimeException("newInstance method not invoked")
    }

    private fun observeViewModel() {
        viewModel.sendOtpState().observe(viewLifecycleOwner) {
            if (it is Resource.Loading) {
                binding.apply {
                    edtOTP.isEnabled = false
                    btnSubmit.hide()
                    progress.show()
                    // Loading carries a Boolean: true makes skip INVISIBLE, false shows it.
                    setSkipHidden(it.data)
                }
            } else if (it is Resource.Success) {
                binding.txtSkip.show()
                binding.edtOTP.isEnabled = true
                binding.btnSubmit.isEnabled = true
                binding.btnSubmit.show()
                binding.progress.hide()
            } else if (it is Resource.Error) {
                // otp wasn't sent
                binding.txtSkip.show()
                binding.edtOTP.isEnabled = true
                binding.btnSubmit.show()
                binding.progress.hide()
                showError(it.data)
            }
        }

        viewModel.resendText().observe(viewLifecycleOwner) {
            // A null value means no countdown is running, so the button is enabled with the plain
            // label. Any other value, e.g. 30, disables it and formats resend_in with 30.
            binding.btnResendOtp.isEnabled = it == null
            binding.btnResendOtp.text = if (it == null) getString(PluralStringResIds.resend) else getString(PluralStringResIds.resend_in, it)
        }

        viewModel.resendState().observe(viewLifecycleOwner) {
            if (it is Resource.Loading<Unit>) {
                // data true shows progress and hides resend and submit; false reverses all three.
                binding.progress.visibility = if (it.data) View.VISIBLE else View.GONE
                binding.btnResendOtp.visibility = if (it.data) View.GONE else View.VISIBLE
                binding.btnSubmit.visibility = if (it.data) View.GONE else View.VISIBLE
                binding.groupOtpError.hide()
            } else if (it is Resource.Success<Unit>) {
                binding.progress.hide()
                binding.btnResendOtp.show()
                binding.btnSubmit.visibility = View.VISIBLE
                binding.groupOtpError.hide()
                // After a successful resend the view model is reset, as the resend click also does
                // before requesting.
                viewModel.reset()
            } else if (it is Resource.Error<*>) {
                showError(it.data)
                binding.progress.hide()
                binding.btnResendOtp.show()
                binding.btnSubmit.visibility = View.VISIBLE
                binding.groupOtpError.hide()
            }
        }

        viewModel.submitState().observe(viewLifecycleOwner) {
            if (it is Resource.Loading<Unit>) {
                binding.progress.visibility = if (it.data) View.VISIBLE else View.GONE
                binding.btnResendOtp.visibility = if (it.data) View.GONE else View.VISIBLE
                // Submit stays disabled while data is true and is re-enabled when loading ends
                // with false.
                binding.btnSubmit.isEnabled = !it.data
                binding.groupOtpError.hide()
            } else if (it is Resource.Success<Unit>) {
                Analytics.instance.logEvent("otp submitted", mapOf(
                    "Otp validation status" to "Success",
                    "otp-reason" to "Sign in"
                    ))
                // The host is notified before the calling text switches to the submitting message.
                authInteraction?.onAuthSuccess()
                binding.txtCalling.text = getString(StringResIds.submitting)
                binding.txtCallingSecond.hide()
                binding.imgCall.hide()
            } else if (it is Resource.Error<*>) {
                binding.conExotelCalling.hide()
                Analytics.instance.logEvent("otp submitted", mapOf(
                    "Otp validation status" to "Fail"
                    ))
                // With the origin flag set, a failed submit returns to the host and shows a toast.
                // The early return skips manual mode and the inline error handling below.
                if (fromTruecaller) {
                    authInteraction?.onBackPressed()
                    PluralStringResIds.troubleshooting.showToast(context)
                    return@observe
                }

                switchManualOTPMode()
                // returns true when the error was shown inline below the OTP field
                showError(it.data) { errors ->
                    var isHandled = false
                    // All exceptions are scanned, not just the first. Each recognised type clears
                    // the field and shows its message, so when several match, the last one's text
                    // is what remains.
                    for (throwable in errors.exceptions) {
                        if (throwable is InvalidOtpException) {
                            binding.edtOTP.clearText()
                            binding.txtOtpError.setText(StringResIds.inavlid_otp)
                            binding.groupOtpError.show()
                            isHandled = true
                        }
                        if (throwable is OtpErrorException) {
                            binding.edtOTP.clearText()
                            binding.groupOtpError.show()
                            binding.txtOtpError.text = throwable.errorMessage
                            isHandled = true
                        }
                        if (throwable is OtpServerException) {
                            binding.edtOTP.clearText()
                            binding.txtOtpError.text = throwable.errorMessage
                            binding.groupOtpError.show()
                            isHandled = true
                        }
                    }
                    isHandled
                }
            }
        }

        viewModel.autoFetchState().observe(viewLifecycleOwner) {
            // Any value for which isTrue is false switches to manual entry.
            if (!it.isTrue) switchManualOTPMode()
        }

        viewModel.otpText().observe(viewLifecycleOwner) {
            // A valid fetched code fills the field, puts the cursor after its last character and
            // is submitted as autofilled.
            if (it!!.isValidText()) {
                binding.edtOTP.setText(it)
                binding.edtOTP.setSelection(it.length)
                submitOtp(it, autofilledOtp = true)
            }
        }
    }

    private fun setupViews() {
        // With the origin flag, the auto-fetch container is made fully opaque and the OTP flow is
        // started here; otherwise no flow is started in this method.
        if (fromTruecaller) {
            binding.clAutoFetchContainer.alpha = 1F
            viewModel.startOtpFlow(launchMode, phoneNumber, requestId)
        }
        // Forces the soft keyboard visible for the whole window while this screen is shown.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
        binding.edtOTP.showKeyboard()
        binding.btnEnterOtpManual.visibility = if (fromTruecaller) View.GONE else View.VISIBLE
        binding.tvLblFetchingOtp.visibility = if (fromTruecaller) View.GONE else View.VISIBLE
        binding.txtHeading.text = this.getString(StringResIds.verify_phone_number_title)
        binding.btnResendOtp.setOnClickListener(::onResendClicked)
        binding.imgBack.setOnClickListener(::onBackClicked)
        // The nullable default parameter lets switchManualOTPMode serve both as this listener and
        // as a direct call from the observers.
        binding.btnEnterOtpManual.setOnClickListener(::switchManualOTPMode)
        binding.btnSubmit.setOnClickListener(::onSubmitClicked)
        binding.edtOTP.setOnKeyboardSubmit {
            // Unlike onSubmitClicked, this sends whatever is typed without the four-character
            // check; null text becomes an empty string.
            submitOtp(binding.edtOTP.text?.toString() ?: "", autofilledOtp = false)
        }
        binding.txtSkip.setOnClickListener(::onSkipClicked)
    }

    private fun onResendClicked(@Suppress("UNUSED_PARAMETER") v: View) {
        viewModel.reset()
        viewModel.resendOtp(phoneNumber)
    }

    private fun onBackClicked(@Suppress("UNUSED_PARAMETER") v: View) {
        authInteraction?.onBackPressed()
    }

    private fun switchManualOTPMode(@Suppress("UNUSED_PARAMETER") v: View? = null) {
        binding.clAutoFetchContainer.hide()
        binding.edtOTP.show()
        binding.btnResendOtp.show()
        binding.edtOTP.requestFocus()
        binding.edtOTP.showKeyboard()
    }

    private fun onSubmitClicked(@Suppress("UNUSED_PARAMETER") v: View) {
        val otp = binding.edtOTP.text?.toString().orEmpty()
        // Only exactly four characters are submitted; "123" or "12345" is ignored without any
        // message.
        if (otp.length == 4) {
            submitOtp(otp, autofilledOtp = false)
        }
    }

    private fun onSkipClicked(@Suppress("UNUSED_PARAMETER") v: View) {
        // When canSkip is true the whole activity finishes; otherwise the decision is left to
        // viewModel.skip.
        if (viewModel.canSkip()) {
            activity?.finish()
        } else {
            viewModel.skip()
        }
    }

    private fun setSkipHidden(hidden: Boolean) {
        // INVISIBLE rather than GONE keeps the skip text's layout space while it is hidden.
        binding.txtSkip.visibility = if (hidden) View.INVISIBLE else View.VISIBLE
    }

    private fun submitOtp(otp: String, autofilledOtp: Boolean) {
        // Logged for both typed and autofilled codes before verification starts.
        Analytics.instance.logEvent("otp entered")
        viewModel.verifyOtp(autofilledOtp, phoneNumber, requestId, launchMode, otpRequestTime, otp)
    }

    companion object {
        /**
         * The only writer of the argument keys read by the lazy properties and loadRequestId, so
         * the keys must match on both sides. The mode is stored by name for valueOf.
         */
        fun newInstance(requestId: String, phoneNUmber: String, mode: LaunchMode, fromTruecaller: Boolean, otpRequestTime : Long) =
            AuthRegisterFragment().apply {
                arguments = bundleOf(
                    "request-id" to requestId,
                    "phone-number" to phoneNUmber,
                    "launch-mode" to mode.name,
                    "from-truecaller" to fromTruecaller,
                    "otp-request-time" to otpRequestTime
                )
            }
    }
}
