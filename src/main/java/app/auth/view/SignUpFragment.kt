/*
 * Runs the one-time-code step of sign-up or login. It reads the phone number, mode, request id,
 * request time and a flag from the arguments that newInstance writes. Typed codes, codes delivered
 * through messageLiveData, and the immediate request made when the flag is set all pass through
 * OtpViewModel, and five LiveData streams drive the progress, resend, submit and error views.
 * Outcomes go to an AuthInteraction host, which is resolved in onAttach and cleared in onDetach.
 */
package app.auth.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.transition.TransitionInflater
import analytics.AnalyticsHolder
import app.api.errors.BackendException
import app.api.errors.InvalidOtpException
import app.api.errors.MaxAuthRequestException
import app.auth.R
import app.auth.di.AuthComponents
import app.auth.viewmodel.OtpViewModel
import app.auth.viewmodel.OtpViewModelFactory
import app.databinding.SignUpBinding
import app.extensions.getEmptyString
import app.extensions.isValidPassword
import app.extensions.orTrue
import app.extensions.toastResource
import app.job.MemberRefreshTokenJob
import app.network.ErrorHandler
import app.network.Result
import app.ui.base.BaseFragment
import app.ui.util.clearText
import app.ui.util.gone
import app.ui.util.hideKeyboardFragment
import app.ui.util.onDone
import app.ui.util.showKeyboardFragment
import app.ui.util.visible
import auth.numbervalidation.view.AuthInteraction
import com.symelor.core.utils.isAtLeastLollipop
import io.reactivex.exceptions.CompositeException
import javax.inject.Inject

class SignUpFragment : BaseFragment() {
	private lateinit var binding: SignUpBinding
	private val component by lazy { AuthComponents.signUpComponent }
	private val launchMode: AuthMode by lazy {
		// Throws if there are no arguments; valueOf also throws if the stored name matches no
		// AuthMode constant.
		val mode = arguments?.getString("launch-mode") ?: throw RuntimeException("newInstance method not invoked")
		AuthMode.valueOf(mode)
	}
	private val phoneNumber: String by lazy {
		arguments?.getString("phone-number") ?: throw RuntimeException("newInstance method not invoked")
	}
	private val otpRequestTime: Long by lazy {
		// Bundle.getLong returns 0 for a missing key, so this throws only when the arguments
		// bundle itself is absent.
		arguments?.getLong("otp-request-time") ?: throw RuntimeException("newInstance method not invoked")
	}

	private val viewModel by viewModels<OtpViewModel> { viewModelFactory }

	@Inject
	lateinit var viewModelFactory: OtpViewModelFactory

	/**
	 * Set by readRequestId in onViewCreated; reading it earlier throws
	 * UninitializedPropertyAccessException.
	 */
	lateinit var requestId: String

	private val tag = "SignUpFragment"

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		if (isAtLeastLollipop()) {
			sharedElementEnterTransition =
				TransitionInflater.from(requireContext()).inflateTransition(android.R.transition.fade)
		}
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		super.onCreateView(inflater, container, savedInstanceState)
		binding = SignUpBinding.inflate(inflater, container, false)
		return binding.root
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// Must run before setupViews, which passes requestId to submitRequest when fromTruecaller
		// is set.
		readRequestId()
		observeViewModel()
		setupViews()
		viewModel.startTimer()
		viewModel.resendOtp()
	}

	private fun setupViews() {
		// In this mode the request goes out at once, and the manual-entry button and fetching
		// label are hidden.
		if (fromTruecaller) {
			binding.clAutoFetchContainer.alpha = 1f
			viewModel.submitRequest(
				launchMode = launchMode,
				phoneNumber = phoneNumber,
				requestId = requestId
			)
		}
		activity?.window?.setSoftInputMode(SOFT_INPUT_STATE_ALWAYS_VISIBLE)
		binding.edtOTP.showKeyboardFragment()
		binding.btnEnterOtpManual.isVisible = !fromTruecaller
		binding.tvLblFetchingOtp.isVisible = !fromTruecaller
		binding.tvLblOtpSent.text = getString(R.string.otp_sent_to_number)
		binding.btnResendOtp.setOnClickListener(::resendOtp)
		binding.ivBack.setOnClickListener {
			authInteraction?.onBackPressed()
		}
		binding.btnEnterOtpManual.setOnClickListener(::switchManualOTPMode)
		binding.btnSubmit.setOnClickListener {
			val otp = binding.edtOTP.text?.toString().orEmpty()
			// The button submits only a code of exactly 4 characters, while the keyboard done
			// action below submits whatever text is present.
			if (otp.length == 4)
				submitOtp(otp = otp, false)
		}
		binding.edtOTP.onDone {
			val otp = binding.edtOTP.text?.toString().orEmpty()
			submitOtp(otp = otp, false)
		}
		binding.txtSkip.setOnClickListener {
			// When resend is enabled, skip closes the activity; otherwise it calls sendOtp.
			if (viewModel.isResendEnabled)
				activity?.finish()
			else
				viewModel.sendOtp()
		}
	}

	override val screenName: String get() = tag

	private fun submitOtp(otp: String, isAutoFetched: Boolean) {
		AnalyticsHolder.instance.logEvent("otp entered")
		viewModel.verifyOtp(
			isAutoFetched = isAutoFetched,
			phoneNumber = phoneNumber,
			requestId = requestId,
			launchMode = launchMode,
			otpRequestTime = otpRequestTime,
			otp = otp
		)
	}

	private fun switchManualOTPMode(view: View? = null) {
		binding.clAutoFetchContainer.gone()
		binding.edtOTP.visible()
		binding.btnResendOtp.visible()
		binding.edtOTP.requestFocus()
		binding.edtOTP.showKeyboardFragment()
	}

	/**
	 * Holds the activity or parent fragment from onAttach and is nulled in onDetach, so the
	 * callbacks below use safe calls.
	 */
	private var authInteraction: AuthInteraction? = null

	override fun onDetach() {
		super.onDetach()
		authInteraction = null
	}

	override fun onAttach(context: Context) {
		// Runs before super.onAttach, so viewModelFactory is set before the viewModels delegate
		// can read it.
		component.inject(this)
		super.onAttach(context)
		// The context is checked first, so an activity implementing AuthInteraction takes priority
		// over the parent fragment.
		authInteraction = when {
			context is AuthInteraction -> context
			parentFragment is AuthInteraction -> parentFragment as AuthInteraction
			else -> throw RuntimeException("AuthInteraction not implemented")
		}
	}

	private fun readRequestId() {
		requestId = arguments?.getString("request-id") ?: throw RuntimeException("newInstance method not invoked")
	}

	private fun resendOtp(view: View) {
		viewModel.startTimer()
		viewModel.checkMobileNumber(phoneNumber)
	}

	/**
	 * INVISIBLE keeps the skip label's layout space while loading, unlike gone.
	 */
	private fun setSkipVisibility(isLoading: Boolean) {
		binding.txtSkip.visibility = if (isLoading) View.INVISIBLE else View.VISIBLE
	}

	private fun observeViewModel() {
		// A success on this stream also reports auth success to the host, and a failure restores
		// the input controls.
		viewModel.dataLiveData.observe(viewLifecycleOwner) { response ->
			when (response) {
				is Result.Success -> {
					binding.txtSkip.visible()
					binding.edtOTP.isEnabled = true
					binding.btnSubmit.visible()
					binding.progress.gone()
					authInteraction?.onAuthSuccess()
				}
				is Result.Progress -> {
					binding.edtOTP.isEnabled = false
					binding.btnSubmit.gone()
					binding.progress.visible()
					setSkipVisibility(response.loading)
				}
				is Result.Failure -> {
					binding.txtSkip.visible()
					binding.edtOTP.isEnabled = true
					binding.btnSubmit.visible()
					binding.progress.gone()
					ErrorHandler.handleApiError(context, response.e)
				}
			}
		}

		viewModel.timerText.observe(viewLifecycleOwner) {
			// A null timer value means no countdown, so the button is enabled with the plain
			// label; otherwise the value is formatted into resend_otp_time and the button stays
			// disabled.
			binding.btnResendOtp.isEnabled = it == null
			binding.btnResendOtp.text = if (it == null) {
				getString(R.string.resend_otp)
			} else {
				getString(R.string.resend_otp_time, it)
			}
		}

		// A success on this stream restarts the resend countdown.
		viewModel.responseLiveData.observe(viewLifecycleOwner) {
			when (it) {
				is Result.Progress -> {
					binding.progress.isVisible = it.loading
					binding.btnResendOtp.isGone = it.loading
					binding.btnSubmit.isVisible = !it.loading
					binding.groupOtpError.gone()
				}
				is Result.Success -> {
					binding.progress.gone()
					binding.btnResendOtp.visible()
					binding.btnSubmit.isVisible = true
					binding.groupOtpError.gone()
					viewModel.startTimer()
				}
				is Result.Failure -> {
					ErrorHandler.handleApiError(context, it.e)
					binding.progress.gone()
					binding.btnResendOtp.visible()
					binding.btnSubmit.isVisible = true
					binding.groupOtpError.gone()
				}
			}
		}
		// Carries the verification result from verifyOtp; on success the token refresh job is
		// scheduled before the host is notified.
		viewModel.resultLiveData.observe(viewLifecycleOwner) {
			when (it) {
				is Result.Progress -> {
					binding.progress.isVisible = it.loading
					binding.btnResendOtp.isGone = it.loading
					binding.btnSubmit.isEnabled = !it.loading
					binding.groupOtpError.gone()
				}
				is Result.Success -> {
					AnalyticsHolder.instance.logCleverTapEvent("otp submitted", mapOf("Otp validation status" to "Success"))
					MemberRefreshTokenJob.schedule()
					authInteraction?.onAuthSuccess()
				}
				is Result.Failure -> {
					AnalyticsHolder.instance.logCleverTapEvent("otp submitted", mapOf("Otp validation status" to "Fail"))
					// In the flagged mode a failed check returns to the previous screen with a
					// retry toast; otherwise the screen falls back to manual entry.
					if (fromTruecaller) {
						authInteraction?.onBackPressed()
						R.string.retry.toastResource(context)
					} else {
						switchManualOTPMode()

						it.e.handleError {
							// InvalidOtpException shows wrong_otp but does not set isHandled, so a
							// composite holding only that exception also reaches ErrorHandler.
							// Either of the other two types sets isHandled and suppresses it.
							var isHandled = false
							it.exceptions.forEach {
								if (it is InvalidOtpException) {
									binding.edtOTP.clearText()
									binding.tvOtpError.setText(R.string.wrong_otp)
									binding.groupOtpError.visible()
								}
								if (it is MaxAuthRequestException) {
									binding.edtOTP.clearText()
									binding.groupOtpError.visible()
									binding.tvOtpError.text = it.reason
									isHandled = true
								}
								if (it is BackendException) {
									binding.edtOTP.clearText()
									binding.tvOtpError.text = it.reason
									binding.groupOtpError.visible()
									isHandled = true
								}
							}
							isHandled
						}
					}
				}
			}
		}

		viewModel.loadingLiveData.observe(viewLifecycleOwner) {
			// orTrue treats null as true, so only an explicit false switches to manual entry.
			if (it.orTrue().not()) {
				switchManualOTPMode()
			}
		}

		viewModel.messageLiveData.observe(viewLifecycleOwner) {
			// Only values passing isValidPassword are used: the code is placed in the field with
			// the cursor at its end and submitted with isAutoFetched true.
			if (it.isValidPassword()) {
				binding.edtOTP.setText(it)
				binding.edtOTP.setSelection(it.length)
				submitOtp(it, true)
			}
		}
	}

	override fun onDestroy() {
		super.onDestroy()
		binding.edtOTP.hideKeyboardFragment()
	}

	companion object Factory {

		/**
		 * The keys here must match those read by the lazy properties and readRequestId; the mode
		 * is stored by name so that AuthMode.valueOf can restore it.
		 */
		fun newInstance(
			requestId: String = getEmptyString(),
			phoneNUmber: String,
			mode: AuthMode,
			fromTruecaller: Boolean,
			otpRequestTime: Long
		) = SignUpFragment().apply {
			arguments = bundleOf(
				"request-id" to requestId,
				"phone-number" to phoneNUmber,
				"launch-mode" to mode.name,
				"from-truecaller" to fromTruecaller,
				"otp-request-time" to otpRequestTime
			)
		}
	}

	/**
	 * Gives a composite error to block; what block does not handle goes to the app's error
	 * handler.
	 */
	private fun Throwable.handleError(block: (CompositeException) -> Boolean) {
		// A non-composite error goes straight to ErrorHandler; a composite error goes there only
		// when block returns false.
		if (!(this is CompositeException && block(this))) {
			ErrorHandler.handleApiError(context, this)
		}
	}

	private val fromTruecaller: Boolean by lazy {
		// getBoolean returns false for a missing key, so this throws only when there are no
		// arguments.
		arguments?.getBoolean("from-truecaller") ?: throw RuntimeException("newInstance method not invoked")
	}
}
