/*
 * Collects and validates a mobile number, asks the view model for an OTP, and hands the outcome to
 * the host through AuthInteraction. Views are inflated in onCreateView. Then onViewCreated wires
 * the listeners, subscribes to the view model's verifyStatus and otpState LiveData, opens the
 * system phone-number hint picker and starts the view model timer. A number picked from the hint
 * picker comes back through onActivityResult and is written into the input field. Submitting runs
 * validateAndSubmit, which logs analytics and calls requestOtp. A successful OTP result forwards
 * the number, mode and timeout to sendOtp and then resets the view model state.
 */
package auth.numbervalidation.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.viewModels
import app.R
import analytics.AnalyticsHolder
import app.auth.di.AuthComponents
import app.databinding.LoginBinding
import app.extensions.isPhoneNumber
import app.network.ErrorHandler
import app.network.Result
import app.navigation.launch.launchIntent
import app.otp.viewmodel.OtpViewModel
import app.otp.viewmodel.OtpViewModelFactory
import app.ui.base.BaseFragment
import app.ui.util.getString as getTrimmedText
import app.ui.util.gone
import app.ui.util.onDone
import app.ui.util.showKeyboardFragment
import app.ui.util.visible
import app.webview.WebViewContainer
import com.google.android.gms.auth.api.credentials.Credential
import com.google.android.gms.auth.api.credentials.CredentialsOptions
import com.google.android.gms.auth.api.credentials.Credentials
import com.google.android.gms.auth.api.credentials.HintRequest
import org.json.JSONObject
import javax.inject.Inject

class AuthLoginFragment : BaseFragment() {

    override val screenName: String = "AuthLoginFragment"

    /**
     * Filled by authComponent.onProvided in onAttach, and must be set before viewModel is first
     * read.
     */
    @Inject
    lateinit var viewModelFactory: OtpViewModelFactory

    private val authComponent by lazy { AuthComponents.loginComponent }

    /**
     * Created lazily with the injected factory on first access, so reading it before onAttach
     * would hit the uninitialized lateinit factory.
     */
    private val viewModel: OtpViewModel by viewModels { viewModelFactory }

    /**
     * Null while detached or when no host implements AuthInteraction; every callback uses a safe
     * call, so events are then dropped.
     */
    private var interaction: AuthInteraction? = null

    private lateinit var binding: LoginBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        observeViewModel()
        viewModel.startTimer()
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so the factory is ready before any later lifecycle
        // step can touch viewModel.
        authComponent.onProvided(this)
        super.onAttach(context)
        // The activity is checked first, so it wins when both it and the parent fragment implement
        // the interface.
        interaction = when {
            context is AuthInteraction -> context
            parentFragment is AuthInteraction -> parentFragment as AuthInteraction
            else -> null
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Clearing the reference keeps the fragment from holding on to its host after detaching.
        interaction = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = LoginBinding.inflate(inflater, container, false)
        return binding.root
    }


    /**
     * Shows the submit button in place of the progress indicator and unlocks the number field.
     */
    private fun onError() {
        binding.edtMobileNumber.isEnabled = true
        binding.btnSubmit.visible()
        binding.progress.gone()
    }

    private fun observeViewModel() {

        // Both observers are bound to viewLifecycleOwner, so they stop with the view and never
        // touch the binding of a destroyed view.
        viewModel.verifyStatus.observe(viewLifecycleOwner) { result ->
            when {
                // Any Progress value shows the spinner and locks input; the loading flag only
                // decides whether Skip is hidden.
                result is Result.Progress -> {
                    hideLoading()
                    setSkipVisibility(result.loading)
                }
                result is Result.Success -> {
                    onError()
                    binding.txtSkip.visible()
                    interaction?.onAuthSuccess()
                }
                result is Result.Failure -> {
                    onError()
                    binding.txtSkip.visible()
                    showErrorMessage(result.e)
                }
            }
        }

        viewModel.otpState.observe(viewLifecycleOwner) { result ->
            when {
                result is Result.Progress -> {
                    // Only a true loading flag locks the form; a false one leaves the UI unchanged
                    // until Success or Failure arrives.
                    if (result.loading)
                        hideLoading()
                }
                result is Result.Failure -> {
                    onError()
                    showErrorMessage(result.e)
                }
                result is Result.Success -> {
                    // data.first is the AuthMode and data.second is the timeout, widened to Long;
                    // the number is read from the field at delivery time.
                    interaction?.sendOtp(
                        binding.edtMobileNumber.getTrimmedText(),
                        result.data.first,
                        result.data.second.toLong(),
                        binding.ivNumberHeroImage
                    )
                    // LiveData replays its last value to new observers, so without this reset a
                    // recreated view would call sendOtp again.
                    viewModel.resetState()
                    onError()
                }
            }
        }
        // Runs on every view creation, so the hint picker opens again whenever the view is
        // rebuilt.
        requestPhoneHint()
    }

    private fun setSkipVisibility(hidden: Boolean) {
        // INVISIBLE rather than GONE keeps the Skip label's layout space, so nearby views do not
        // shift.
        binding.txtSkip.visibility = if (hidden) View.INVISIBLE else View.VISIBLE
    }

    private fun setupViews() {
        binding.ivCloseButton.setOnClickListener {
            requireActivity().onBackPressed()
        }
        binding.txtSkip.setOnClickListener {
            // With an OTP pending, the activity is closed; otherwise the view model is asked to
            // generate a dummy user.
            if (viewModel.isOtpPending())
                activity?.finish()
            else viewModel.generateDummyUser()
        }
        // Sets the mode on the whole activity window, and this fragment never resets it.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)

        binding.edtMobileNumber.showKeyboardFragment()

        // The spans below use fixed character offsets, so the terms string must be at least 50
        // characters long in every locale, or setSpan throws. Changing the wording means
        // recomputing 31, 45 and 50.
        val text = SpannableString(getString(R.string.terms))
        val pcs = object : ClickableSpan() {
            override fun onClick(widget: View) {
                AnalyticsHolder.wrapper.apply {
                    logEvent("privacy-policy-clicked")
                    logCleverTapEvent("CreateNewAccount_Privacy_Policy_Clicked")
                }
                val title = getString(R.string.privacy_policy)
                launchIntent(
                    destination = WebViewContainer(
                        "https://app.example/privacy-policy",
                        title = title
                    ), context = requireContext()
                )
            }
        }
        // The end offset is exclusive, so characters 31 to 44 open the privacy policy page.
        text.setSpan(pcs, 31, 45, Spannable.SPAN_INCLUSIVE_INCLUSIVE)

        val tcs = object : ClickableSpan() {
            override fun onClick(widget: View) {
                AnalyticsHolder.wrapper.apply {
                    logEvent("terms-and-condition-clicked")
                    logCleverTapEvent("CreateNewAccount_Terms_and_Conditions_Clicked")
                }
                val title = getString(R.string.terms_and_conditions)
                launchIntent(
                    destination = WebViewContainer(
                        "https://app.example/member/terms",
                        title = title
                    ), context = requireContext()
                )
            }
        }
        // The terms span runs from character 50 to the end of the string, whatever its length.
        text.setSpan(tcs, 50, text.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)

        // Without LinkMovementMethod, taps never reach the ClickableSpan onClick handlers.
        binding.tvTC.movementMethod = LinkMovementMethod.getInstance()
        binding.tvTC.text = text

        binding.edtMobileNumber.onDone {
            AnalyticsHolder.wrapper.logCleverTapEvent("Login_SignIn_Clicked_key_board_submit")

            validateAndSubmit()
        }

        binding.btnSubmit.setOnClickListener {
            AnalyticsHolder.wrapper.logCleverTapEvent("Login_SignIn_Clicked")
            validateAndSubmit()
        }

        binding.edtMobileNumber.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                // Submit is enabled only while the text passes isPhoneNumber, and a null Editable
                // counts as empty. Any edit also clears an earlier validation error.
                binding.btnSubmit.isEnabled = (editable?.toString() ?: "").isPhoneNumber()
                binding.tvNumberError.gone()
                binding.relError.gone()
                binding.ivError.gone()

            }

            override fun beforeTextChanged(
                charSequence: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                charSequence: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }
        })
    }

    /**
     * Shows the progress indicator in place of the submit button and locks the number field.
     */
    private fun hideLoading() {
        binding.edtMobileNumber.isEnabled = false
        binding.btnSubmit.gone()
        binding.progress.visible()
    }

    private fun requestPhoneHint() {
        val hintRequest = HintRequest.Builder()
            .setPhoneNumberIdentifierSupported(true)
            .build()
        val options = CredentialsOptions.Builder()
            .forceEnableSaveDialog()
            .build()
        Credentials.getClient(requireContext(), options)
            .getHintPickerIntent(hintRequest).apply {
                try {
                    // The result returns to this fragment's onActivityResult under
                    // PHONE_SELECTION_REQUEST; the null fill-in intent and zero flags send the
                    // intent unchanged.
                    startIntentSenderForResult(
                        intentSender,
                        PHONE_SELECTION_REQUEST,
                        null,
                        0,
                        0,
                        0,
                        Bundle()
                    )
                } catch (e: IntentSender.SendIntentException) {
                    // If launching fails, the failure is only printed and the user types the
                    // number by hand.
                    e.printStackTrace()
                }
            }
    }

    private fun validateAndSubmit() {
        binding.tvNumberError.gone()
        binding.relError.gone()
        binding.ivError.gone()

        var check = true
        val number = binding.edtMobileNumber.getTrimmedText()

        // Only the length is checked here: "98765" (5 characters) shows the invalid-number error
        // and stops, while any text of 10 or more characters goes on to requestOtp.
        if (number.length < 10) {
            binding.tvNumberError.visible()
            binding.relError.visible()
            binding.ivError.visible()
            binding.tvNumberError.setText(R.string.invalid_phone_number)
            check = false
        }

        if (check) {
            AnalyticsHolder.wrapper.apply {
                // The raw number goes to every analytics call in this block.
                trackEvent("number entered", mapOf("Customer number" to number))
                logFBEvent("number_entered", mapOf("Customer_number" to number))
                logEvent("number_entered", mapOf("Customer_number" to number))
                logSingularEvent("Number Validation Initiated", JSONObject().apply {
                    put("Number",number)
                })
            }
            viewModel.requestOtp(number)
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == PHONE_SELECTION_REQUEST) {
            if (Activity.RESULT_OK == resultCode) {
                // A missing or non-Credential extra yields null and leaves the field untouched.
                val credential = data?.getParcelableExtra<Parcelable>(Credential.EXTRA_KEY) as? Credential
                if (credential != null) {
                    // keep only the last 10 digits of the picked number
                    val selectedNumber: String = if (credential.id.length > 10)
                        // For "+15551234567" (length 12), indices 2..11 give "5551234567"; ids of
                        // 10 characters or fewer are used as they are.
                        credential.id.substring(IntRange(credential.id.length - 10, credential.id.length - 1))
                    else
                        credential.id
                    binding.edtMobileNumber.run {
                        setText(selectedNumber)
                        // Puts the cursor after the inserted number.
                        setSelection(selectedNumber.length)
                    }
                    AnalyticsHolder.wrapper.logEvent("number fetcher user")
                }
            }
            // Called for every result code, including a cancelled picker.
            viewModel.setOtpEnabled(false)
        } else
            super.onActivityResult(requestCode, resultCode, data)
    }

    private fun showErrorMessage(error: Throwable) {
        // The context may be null once the fragment is detached and is passed through unchanged.
        ErrorHandler.handleApiError(context, error)
    }

    companion object {
        /**
         * Request code that routes the hint picker's result to the branch in onActivityResult; any
         * other code falls through to super.
         */
        private const val PHONE_SELECTION_REQUEST = 2001
    }

}
