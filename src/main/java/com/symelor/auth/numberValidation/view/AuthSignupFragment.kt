/*
 * Drives a phone-number sign-up screen that switches between a number-entry view and a four-box
 * OTP view, with the view model doing the network work. The number comes from typing or from the
 * platform phone-number hint. submitPhoneNumber validates it and calls validateAndSend. On
 * success, otpRequestResult stores the session and timeout, switches to the OTP view and starts
 * the resend countdown. Filling all four OTP boxes calls verifyOtp, and a successful verify or
 * skip is reported through authInteraction. Injection must run in onAttach before viewModel is
 * first read, and the observers and launcher are set up in onViewCreated before the view model
 * starts loading.
 */
package com.symelor.auth.numberValidation.view

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Paint
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import com.google.android.gms.auth.api.credentials.Credential
import com.google.android.gms.auth.api.identity.GetPhoneNumberHintIntentRequest
import com.google.android.gms.auth.api.identity.Identity
import com.symelor.sharedui.activities.base.BaseFragment
import org.json.JSONObject
import unnamed.Analytics
import unnamed.ApiException
import unnamed.AppInjectorProvider
import unnamed.AuthInteraction
import unnamed.AuthSignupBinding
import unnamed.AuthSignupViewModel
import unnamed.AuthSignupViewModelFactory
import unnamed.AuthStringResIds
import unnamed.BottomSheetNavigator
import unnamed.ColorResIds
import unnamed.DrawableResIds
import unnamed.GenericException
import unnamed.HtmlUtils
import unnamed.InvalidOtpException
import unnamed.PagerHelper
import unnamed.PluralStringResIds
import unnamed.Resource
import unnamed.StringResIds
import unnamed.WebPage
import app.ui.util.clearText
import app.extensions.getEmptyString as emptyString
import unnamed.focusInput
import app.ui.util.gone
import unnamed.hasText
import app.ui.util.invisible
import app.ui.util.isVisible
import unnamed.onKeyboardSubmit
import unnamed.onTextChanged
import app.extensions.orFalse
import unnamed.textOf
import app.ui.util.visible

/**
 * Screen for entering a phone number and then its OTP. The view model's LiveData streams drive
 * visibility, and the fragment reads user input straight from the binding.
 */
class AuthSignupFragment : BaseFragment() {

    /**
     * Set by injector.inject in onAttach. The viewModels delegate reads it only on first access of
     * viewModel, so viewModel must not be touched before onAttach.
     */
    lateinit var viewModelFactory: AuthSignupViewModelFactory

    /**
     * Host that receives onAuthSuccess. It is null before attach, after detach or when no host
     * implements AuthInteraction, so every call uses ?. and does nothing then.
     */
    private var authInteraction: AuthInteraction? = null

    private lateinit var binding: AuthSignupBinding

    /**
     * Registered in observeViewModel and cleared in onDetach. requestPhoneHint launches through
     * ?., so a hint that arrives after detach is not shown.
     */
    private var phoneHintLauncher: ActivityResultLauncher<IntentSenderRequest>? = null


    private val injector by lazy {
        AppInjectorProvider.createInjector()
    }

    private val viewModel: AuthSignupViewModel by viewModels { viewModelFactory }

    override val screenName: String = "AuthSignupFragment"

    /**
     * One-shot flag: the first focus of the number field requests the hint and clears it, so the
     * hint is requested at most once per fragment instance.
     */
    private var phoneHintEnabled = true

    lateinit var sharedPreferences: SharedPreferences

    /**
     * Starts with no pages; setupViews fills it from viewModel.getPagerItems after attaching it to
     * the pager.
     */
    private val pagerHelper by lazy { PagerHelper(emptyList()) }

    /**
     * Passed unchanged as the third argument of validateAndSend; null unless assigned.
     */
    private var referralCode: String? = null

    /**
     * Cleared by every switchView call and set true only by the delayed layout callback, so the
     * OTP-screen delayed scroll is scheduled only while it is false.
     */
    private var keyboardVisible = false

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so viewModelFactory and sharedPreferences are
        // populated before anything in the attach chain or later lifecycle reads them.
        injector.inject(this)
        super.onAttach(context)
        // The activity is checked first, then the parent fragment; if neither implements
        // AuthInteraction, success callbacks are silently dropped.
        authInteraction = when {
            context is AuthInteraction -> context
            parentFragment is AuthInteraction -> parentFragment as AuthInteraction
            else -> null
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The superclass result is ignored; the fragment always returns its own inflated binding
        // root.
        super.onCreateView(inflater, container, savedInstanceState)
        binding = AuthSignupBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        observeViewModel()
        // Clears any countdown before loading, so a newly shown screen starts with the resend
        // button available rather than a running timer.
        viewModel.resetResendTimer()
        viewModel.loadFlags()

    }

    /**
     * Dropping the host and launcher here keeps later LiveData or hint callbacks from reaching a
     * detached host.
     */
    override fun onDetach() {
        super.onDetach()
        authInteraction = null
        phoneHintLauncher = null
    }

    /**
     * Registers one observer per view-model stream, each with the fragment as lifecycle owner. It
     * also registers the phone-hint result launcher, so it has to run before requestPhoneHint can
     * launch anything.
     */
    private fun observeViewModel() {
        viewModel.skipResult.observe(this) { result ->
            when (result) {
                is Resource.Loading -> {
                    showSignupLoading()
                    // While the skip request is loading, the skip text becomes INVISIBLE, which
                    // keeps its layout space; it is shown again on success or error.
                    binding.setOtpVisible(result.isLoading)
                }

                is Resource.Success -> {
                    resetSubmitState()
                    binding.txtSkip.visible()
                    authInteraction?.onAuthSuccess()
                }

                is Resource.Error -> {
                    resetSubmitState()
                    binding.txtSkip.visible()
                    showError(result.error)
                }

                else -> {}
            }
        }

        viewModel.otpRequestResult.observe(this) { result ->
            when (result) {
                is Resource.Loading -> {
                    if (result.isLoading) {
                        showSignupLoading()
                    }
                }

                is Resource.Error -> {
                    resetSubmitState()
                    showError(result.error)
                }

                is Resource.Success -> {
                    // The success payload is a pair: first is the OTP session and second its
                    // timeout. Both are read back later in submitOtp.
                    viewModel.setOtpSession(result.data.first)
                    viewModel.setOtpTimeout(result.data.second)
                    switchView(true)
                    // Copies the entered number onto the change-number link and underlines it;
                    // tapping it calls switchView(false).
                    binding.tvChangeNumber.text = binding.edtMobileNumber.text.toString()
                    binding.tvChangeNumber.paintFlags =
                        binding.tvChangeNumber.paintFlags or Paint.UNDERLINE_TEXT_FLAG
                    viewModel.startResendTimer()
                    resetSubmitState()
                }

                else -> {}
            }
        }

        // Phone number picked from the hint dialog keeps only its last 10 digits
        phoneHintLauncher =
            registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { result ->
                try {
                    var phone = Identity.getSignInClient(requireActivity())
                        .getPhoneNumberFromIntent(result.data)
                    // Keeps only the last ten characters. For example, a 12-character
                    // "001234567890" becomes substring 2..11, "1234567890"; ten or fewer
                    // characters are kept as is.
                    if (phone.length > 10) {
                        phone = phone.substring(IntRange(phone.length - 10, phone.length - 1))
                    }
                    // The country code field is overwritten with a fixed prefix whenever a hint is
                    // accepted.
                    binding.countryCode.setText("+91")
                    binding.edtMobileNumber.setText(phone)
                    binding.edtMobileNumber.setSelection(phone.length)
                    Analytics.tracker().logEvent("number fetcher user")
                } catch (e: Exception) {
                    // Only the exception's cause is recorded; an exception without a cause, such
                    // as a dismissed picker, leaves no record.
                    val cause = e.cause
                    if (cause != null) {
                        Analytics.tracker().recordError(cause)
                    }
                }
            }

        // A null countdown means the timer is not running. In that case the resend button is
        // enabled and visible, and the countdown text is hidden.
        viewModel.resendCountdown.observe(this) { countdown ->
            if (context != null) {
                binding.btnResendOtp.isEnabled = countdown == null
                // This reads tvResendOtp's visibility before the next line updates it. On the
                // first non-null tick after a hidden countdown the button stays VISIBLE (but
                // disabled), and on later ticks it becomes GONE.
                binding.btnResendOtp.visibility =
                    if (countdown == null || binding.tvResendOtp.visibility != View.VISIBLE) View.VISIBLE else View.GONE
                binding.tvResendOtp.visibility = if (countdown != null) View.VISIBLE else View.GONE
                binding.tvResendOtp.text = if (countdown == null) {
                    getString(PluralStringResIds.resendOtp)
                } else {
                    // The countdown value is passed as the format argument, and the formatted
                    // string is parsed as HTML so markup in the resource renders.
                    HtmlUtils.fromHtml(getString(PluralStringResIds.resendOtpIn, countdown))
                }
            }
        }

        // Resend progress: the spinner follows isLoading, and the resend button shows only when
        // not loading and the countdown text is hidden. Success calls prepareOtp to ready the
        // inputs again.
        viewModel.resendOtpResult.observe(this) { result ->
            when (result) {
                is Resource.Loading -> {
                    binding.progressOtp.visibility = if (result.isLoading) View.VISIBLE else View.GONE
                    binding.btnResendOtp.visibility =
                        if (!result.isLoading && binding.tvResendOtp.visibility != View.VISIBLE) View.VISIBLE else View.GONE
                    binding.tvOtpError.gone()
                }

                is Resource.Success -> {
                    binding.progressOtp.gone()
                    binding.btnResendOtp.visibility =
                        if (binding.tvResendOtp.visibility != View.VISIBLE) View.VISIBLE else View.GONE
                    binding.tvOtpError.gone()
                    viewModel.prepareOtp()
                }

                is Resource.Error -> {
                    showError(result.error)
                    binding.progressOtp.gone()
                    binding.btnResendOtp.visibility =
                        if (binding.tvResendOtp.visibility != View.VISIBLE) View.VISIBLE else View.GONE
                    binding.tvOtpError.gone()
                }

                else -> {}
            }
        }

        // Verification result: both outcomes send an analytics event, and success hands control to
        // the host through onAuthSuccess.
        viewModel.otpVerifyResult.observe(this) { result ->
            when (result) {
                is Resource.Loading -> {
                    binding.progressOtp.visibility = if (result.isLoading) View.VISIBLE else View.GONE
                    binding.btnResendOtp.visibility =
                        if (!result.isLoading && binding.tvResendOtp.visibility != View.VISIBLE) View.VISIBLE else View.GONE
                    binding.tvOtpError.gone()
                }

                is Resource.Success -> {
                    Analytics.tracker().trackEvent(
                        "otp submitted",
                        mapOf("Otp validation status" to "Success")
                    )
                    authInteraction?.onAuthSuccess()
                }

                is Resource.Error -> {
                    Analytics.tracker().trackEvent(
                        "otp submitted",
                        mapOf("Otp validation status" to "Fail")
                    )
                    // The lambda returns true when at least one ApiException or GenericException
                    // is present. An InvalidOtpException clears the boxes and shows the
                    // invalid-OTP text but does not set handled.
                    showError(result.error) { errors ->
                        var handled = false
                        for (e in errors.exceptions) {
                            if (e is InvalidOtpException) {
                                clearOtpInputs()
                                binding.tvOtpError.setText(AuthStringResIds.invalidOtpError)
                                binding.tvOtpError.visible()
                            }
                            if (e is ApiException) {
                                clearOtpInputs()
                                binding.tvOtpError.visible()
                                binding.tvOtpError.text = e.errorMessage
                                handled = true
                            }
                            if (e is GenericException) {
                                clearOtpInputs()
                                binding.tvOtpError.text = e.errorMessage
                                binding.tvOtpError.visible()
                                handled = true
                            }
                        }
                        handled
                    }
                }

                else -> {}
            }
        }

        // orFalse treats null like false, so a null or false value re-shows the OTP boxes through
        // applyOtpReset; true leaves them untouched.
        viewModel.hideOtpInputs.observe(this) { hidden ->
            if (!hidden.orFalse()) {
                applyOtpReset()
            }
        }

        // An auto-read OTP fills the four boxes only when it has text.
        viewModel.autoReadOtp.observe(this) { otp ->
            if (otp!!.hasText()) {
                binding.setOtpDigits(otp)
            }
        }
    }

    /**
     * Asks the identity client for a phone-number hint intent and launches it through
     * phoneHintLauncher; the picked number arrives in that launcher's callback. A failure to build
     * the intent is only recorded.
     */
    fun requestPhoneHint() {
        val hintRequest =
            GetPhoneNumberHintIntentRequest.builder().build()
        // requireActivity throws when the fragment is not added, so the request stops here in that
        // case.
        if (!isAdded) return
        val client = Identity.getSignInClient(requireActivity())
        val task = client.getPhoneNumberHintIntent(hintRequest)

        task.addOnSuccessListener { result ->
            phoneHintLauncher?.launch(
                IntentSenderRequest.Builder(result.intentSender).build()
            )
        }.addOnFailureListener {
            Analytics.tracker().recordError(it)
        }
    }


    /**
     * Bolds the first occurrence of "Login" and of "Signup" in the label text; the offsets come
     * from indexOf on the resource string.
     */
    private fun AuthSignupFragment.styleSignupLabel() {
        val fullText = getString(AuthStringResIds.loginSignupText)
        val spannable = SpannableStringBuilder(fullText)

        val loginStart = fullText.indexOf("Login")
        val signupStart = fullText.indexOf("Signup")

        spannable.setSpan(
            StyleSpan(Typeface.BOLD),
            loginStart,
            loginStart + "Login".length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        spannable.setSpan(
            StyleSpan(Typeface.BOLD),
            signupStart,
            signupStart + "Signup".length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        binding.tvLogin.text = spannable
    }

    @SuppressLint("ResourceAsColor")
    private fun AuthSignupFragment.setupViews() {
        // With an empty field at setup the number view is shown; any existing text starts the
        // screen on the OTP view.
        val phoneNumber = binding.edtMobileNumber.text.toString()
        val length = phoneNumber.length

        val isMobileValid = length > 0
        val isVisible = isMobileValid

        switchView(isVisible)

        // The submit button starts disabled and is enabled only when the text listener sees
        // exactly ten characters.
        updateSubmitButton(false)

        // Skip button
        binding.txtSkip.setOnClickListener {
            Analytics.tracker().trackEvent(
                "Clicked Skip",
                mapOf("Page" to "Signup")
            )
            // When skipping is allowed the activity simply finishes. Otherwise skip() runs and its
            // outcome arrives through skipResult.
            if (viewModel.isSkipAllowed()) {
                activity?.finish()
            } else {
                viewModel.skip()
            }
        }

        binding.tvPromoCode.setOnClickListener {
           val promoDialog =  PromoCodeDialog.newInstance(sharedPreferences)
            promoDialog.show(childFragmentManager, promoDialog.screenName)
        }

        // Terms & conditions
        val spannable = SpannableString(getString(AuthStringResIds.privacyText))
        // The two link spans use fixed character offsets, 31 to 46 and 50 to the end, into the
        // privacy text. Changing that string's wording requires updating these offsets.
        spannable.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                val tracker = Analytics.tracker()
                tracker.logEvent("privacy-policy-clicked")
                tracker.logFirebaseEvent("CreateNewAccount_Privacy_Policy_Clicked")
                val title = getString(StringResIds.privacyPolicyTitle)
                BottomSheetNavigator.open(
                    WebPage("https://shop.example/privacy-policy", title),
                    fragmentContext()
                )
            }
        }, 31, 46, Spanned.SPAN_INCLUSIVE_INCLUSIVE)

        spannable.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                val tracker = Analytics.tracker()
                tracker.logEvent("terms-and-condition-clicked")
                tracker.logFirebaseEvent("CreateNewAccount_Terms_and_Conditions_Clicked")
                val title = getString(PluralStringResIds.termsTitle)
                BottomSheetNavigator.open(
                    WebPage("https://shop.example/member/terms", title),
                    fragmentContext()
                )
            }
        }, 50, spannable.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        // ClickableSpan clicks are delivered only when the TextView uses LinkMovementMethod.
        binding.tvTC.movementMethod = LinkMovementMethod.getInstance()
        binding.tvTC.text = spannable

        // Mobile number keyboard submit
        binding.edtMobileNumber.onKeyboardSubmit {
            Analytics.tracker().logFirebaseEvent("Login_SignIn_Clicked_key_board_submit")
            submitPhoneNumber()
        }

        binding.btnSubmit.setOnClickListener {
            Analytics.tracker().logFirebaseEvent("Login_SignIn_Clicked")
            submitPhoneNumber()
        }

        // The hint is requested on the first focus gain while the fragment is added, then disabled
        // for the rest of the fragment's life.
        binding.edtMobileNumber.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus && phoneHintEnabled && isAdded) {
                requestPhoneHint() // Call only when focused and allowed
                phoneHintEnabled = false
            }
        }

        // Below ten characters the button is disabled, and at exactly ten it is enabled. Above ten
        // nothing changes, so typing an eleventh character leaves the state set at ten.
        binding.edtMobileNumber.onTextChanged { text ->
            if (text.length < 10) {
                updateSubmitButton(false)
            } else if (text.length == 10) {
                updateSubmitButton(true)
            }
        }

        // Change number
        binding.tvChangeNumber.setOnClickListener {
            switchView(false)
        }

        // On ACTION_UP, a touch whose raw x lies within the container's left edge plus its start
        // padding returns to the number view. Returning true consumes every touch event on the
        // container.
        binding.countryCodeContainer.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                val location = IntArray(2)
                binding.countryCodeContainer.getLocationOnScreen(location)
                val x = event.rawX
                val drawableEnd =
                    (location[0] + binding.countryCodeContainer.totalPaddingStart).toFloat()
                if (x <= drawableEnd) {
                    switchView(false)
                }
            }
            true
        }

        // Resend OTP
        binding.btnResendOtp.setOnClickListener {
            onResendOtpClicked(it)
        }

        // OTP text listeners
        binding.otp1.onTextChanged { s ->
            if (s.isNotEmpty()) binding.otp2.requestFocus()
            submitOtpIfComplete()
        }
        binding.otp2.onTextChanged { s ->
            if (s.isNotEmpty()) binding.otp3.requestFocus()
            submitOtpIfComplete()
        }
        binding.otp3.onTextChanged { s ->
            if (s.isNotEmpty()) binding.otp4.requestFocus()
            submitOtpIfComplete()
        }
        // The last box submits only when it holds text, so clearing it does not attempt a submit.
        binding.otp4.onTextChanged {
            if (binding.otp4.textOf().isNotEmpty()) submitOtpIfComplete()
        }

        binding.otp4.onKeyboardSubmit {
            if (binding.otp4.text.toString().isNotEmpty()) submitOtpIfComplete()
        }


        // The indicator is bound after the items are set, so it sees the full page count.
        pagerHelper.attach(binding.viewPager, true)
        val authSignupItems = viewModel.getPagerItems()
        pagerHelper.setItems(authSignupItems)
        binding.indicator.setViewPager(binding.viewPager)
        styleSignupLabel()

        // Runs on every layout pass. On the number view it calls v(130) each time. On the OTP view
        // it posts a call 2000 ms later, and keyboardVisible turns true only when that posted call
        // runs.
        binding.scrollView.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                if (!binding.viewOtp.isVisible) { // Scroll only for signup screen
                    binding.scrollView.v(130)
                }
                if (!keyboardVisible && binding.viewOtp.isVisible) {
                    val handler = Handler(Looper.getMainLooper())
                    handler.postDelayed({
                        keyboardVisible = true
                        binding.scrollView.v(130)
                    }, 2000)
                }
            }
        })

        // ADJUST_RESIZE makes the window resize for the keyboard, which produces the layout passes
        // the listener above reacts to.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        val message = getString(AuthStringResIds.otpHint)
        val spannableString = SpannableString(message)

        // Bold the last 8 characters
        val start = spannableString.length - 8
        // The otpHint text must be at least eight characters long, since a shorter string gives a
        // negative start and setSpan throws.
        val end = spannableString.length
        spannableString.setSpan(StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.tvSignupHeader.text = spannableString
    }


    /**
     * Every call clears keyboardVisible so the layout listener can schedule its delayed scroll
     * again for the newly shown view.
     */
    private fun switchView(showOtp: Boolean) {
        keyboardVisible = false
        if (showOtp) {
            // Move to OTP screen
            binding.viewSignup.invisible()
            // The view model is prepared for both signup and OTP before the OTP view becomes
            // visible and takes focus.
            viewModel.prepareSignup()
            viewModel.prepareOtp()
            binding.viewOtp.visible()
            binding.otp1.focusInput()
            binding.tvTC.gone()
            binding.tvPromoCode.gone()
        } else {

            // Back to signup screen
            viewModel.leaveOtp()
            // Leaving the OTP view resets the countdown, so a later OTP request starts a fresh
            // timer.
            viewModel.resetResendTimer()
            binding.viewOtp.invisible()
            binding.viewSignup.visible()
            binding.edtMobileNumber.focusInput()

            binding.tvTC.visible()
            // The promo-code link is hidden in both branches; only the terms text returns on the
            // number view.
            binding.tvPromoCode.gone()

        }
    }

    /**
     * Consent is stored before validation, even for input that fails validation. An empty field
     * shows the required error, and fewer than ten characters shows the invalid error: "12345"
     * fails, while ten or more characters pass.
     */
    private fun submitPhoneNumber(
    ) {
        val phone = binding.edtMobileNumber.textOf()
        val consentChecked = binding.checkBox.isChecked
        viewModel.setConsent(consentChecked)

        // Phone number validation
        val isPhoneValid = when {
            phone.isEmpty() -> {
                binding.textViewMobNumberError.visible()
                binding.textViewMobNumberError.text =
                    getString(AuthStringResIds.mobileRequiredError)
                binding.mobileBackground.setBackgroundResource(DrawableResIds.errorBg)
                false
            }

            phone.length < 10 -> {
                binding.textViewMobNumberError.visible()
                binding.textViewMobNumberError.text =
                    getString(StringResIds.invalidMobileError)
                binding.mobileBackground.setBackgroundResource(DrawableResIds.errorBg)
                false
            }

            else -> {
                binding.textViewMobNumberError.gone()
                binding.mobileBackground.setBackgroundResource(DrawableResIds.normalBg)
                true
            }
        }

        // For a valid number, the number is sent through four analytics calls, then
        // validateAndSend is called with an empty second argument; its outcome arrives on
        // otpRequestResult.
        if (isPhoneValid) {
            val tracker = Analytics.tracker()
            tracker.trackEvent(
                "number entered",
                mapOf("Customer number" to phone)
            )
            tracker.logCustomEvent(
                "number_entered",
                mapOf("Customer_number" to phone)
            )
            tracker.logFirebaseEvent(
                "number_entered",
                mapOf("Customer_number" to phone)
            )
            JSONObject().apply {
                put("Number", phone)
            }.let { json ->
                tracker.trackJson("Number Validation Initiated", json)
            }

            val referral = referralCode
            viewModel.validateAndSend(phone, emptyString(), referral)

        }
    }


    /**
     * Reverses showSignupLoading: it re-enables the field and hides both spinners, whichever view
     * is showing.
     */
    private fun resetSubmitState() {
        binding.edtMobileNumber.isEnabled = true
        binding.btnSubmit.visible()

        binding.progress.gone()
        binding.progressOtp.gone()
    }


    /**
     * Disables the number field and swaps the submit button for spinners, so a second submit
     * cannot start while a request is loading.
     */
    private fun showSignupLoading() {
        binding.edtMobileNumber.isEnabled = false
        binding.btnSubmit.gone()

        binding.progress.visible()
        binding.progressOtp.visible()
    }


    /**
     * Uses the session and timeout stored when the OTP request succeeded. The result is delivered
     * through otpVerifyResult, and resend is passed straight to verifyOtp.
     */
    fun submitOtp(otp: String, resend: Boolean) {
        val mobileNumber = binding.edtMobileNumber.textOf()
        Analytics.tracker().logEvent("otp entered")

        viewModel.verifyOtp(
            resend,
            mobileNumber,
            emptyString(),
            viewModel.getOtpSession(),
            viewModel.getOtpTimeout(),
            otp
        )
    }

    /**
     * Shows the four boxes again. The resend button is shown only while the countdown text is
     * hidden, then focus returns to the first box.
     */
    fun applyOtpReset(view: View? = null) {
        binding.otp1.visible()
        binding.otp2.visible()
        binding.otp3.visible()
        binding.otp4.visible()

        binding.btnResendOtp.visibility =
            if (binding.tvResendOtp.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        binding.otp1.requestFocus()
    }

    /**
     * Enabling and disabling both set the background, the enabled and clickable flags and the text
     * color, so the button's look always matches its state.
     */
    private fun updateSubmitButton(isEnabled: Boolean) {
        if (isEnabled) {
            binding.btnSubmit.setBackgroundResource(DrawableResIds.enabledButtonBg)
            binding.btnSubmit.isEnabled = true
            binding.btnSubmit.isClickable = true
            binding.btnSubmit.setTextColor(ContextCompat.getColor(fragmentContext(), ColorResIds.enabledText))
        } else {
            binding.btnSubmit.setBackgroundResource(DrawableResIds.disabledButtonBg)
            binding.btnSubmit.isEnabled = false
            binding.btnSubmit.isClickable = false
            binding.btnSubmit.setTextColor(ContextCompat.getColor(fragmentContext(), ColorResIds.disabledText))
        }
    }

    /**
     * Clearing fires each box's text listener, but the joined code is then shorter than four, so
     * nothing is submitted.
     */
    private fun clearOtpInputs() {
        binding.otp1.clearText()
        binding.otp2.clearText()
        binding.otp3.clearText()
        binding.otp4.clearText()
        binding.otp1.requestFocus()
    }

    /**
     * Handles only RC_HINT: a credential extra has its id trimmed to the last ten characters, as
     * in the launcher callback. setPhoneHintShown(false) runs whether or not the result was OK,
     * and other request codes go to the superclass.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == RC_HINT) {
            if (resultCode == Activity.RESULT_OK) {
                val credential =
                    data?.getParcelableExtra<Credential>("com.google.android.gms.credentials.Credential")
                credential?.let {
                    val phone = credential.id
                    val phoneNumber = if (phone.length > 10) phone.substring(
                        IntRange(
                            phone.length - 10,
                            phone.length - 1
                        )
                    ) else phone
                    binding.countryCode.setText("+91")
                    binding.edtMobileNumber.setText(phoneNumber)
                    binding.edtMobileNumber.setSelection(phoneNumber.length)
                    Analytics.tracker().logEvent("number fetcher user")
                }
            }
            viewModel.setPhoneHintShown(false)
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Resets the timer, swaps the resend button for the countdown text, then requests a new OTP
     * for the current number; progress and result arrive through resendOtpResult.
     */
    fun onResendOtpClicked(view: View?) {
        viewModel.resetResendTimer()
        binding.btnResendOtp.gone()
        binding.tvResendOtp.visible()
        val mobileNumber = binding.edtMobileNumber.textOf()
        viewModel.requestResend(mobileNumber)
    }

    companion object {
        /**
         * Request code matched in onActivityResult to recognize the hint result.
         */
        private const val RC_HINT = 2001

    }

    private fun AuthSignupBinding.setOtpVisible(visible: Boolean) {
        txtSkip.visibility = if (visible) View.INVISIBLE else View.VISIBLE
    }

    /**
     * Submits only when the joined code is exactly four characters long. For example, boxes
     * "1","2","3","" give "123", which is not submitted.
     */
    private fun submitOtpIfComplete() {
        val otp = getOtpCode()
        if (otp.length == 4) {
            submitOtp(otp, false)
            binding.otp4.focusInput()
        }
    }

    /**
     * The four box texts are joined and trimmed, so only leading and trailing whitespace is
     * dropped.
     */
    private fun getOtpCode(): String {
        return (emptyString() + binding.otp1.text + binding.otp2.text + binding.otp3.text + binding.otp4.text)
            .trim()
    }

    /**
     * Writes the first four characters into the boxes, one per box; the last setText completes the
     * code and its listener submits it. The input must have at least four characters.
     */
    private fun AuthSignupBinding.setOtpDigits(otp: String) {
        if (otp.isEmpty()) return
        otp1.setText(otp[0].toString())
        otp2.setText(otp[1].toString())
        otp3.setText(otp[2].toString())
        otp4.setText(otp[3].toString())
        otp4.requestFocus()
    }

}
