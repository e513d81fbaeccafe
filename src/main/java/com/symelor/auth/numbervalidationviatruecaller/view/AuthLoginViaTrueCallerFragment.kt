/*
 * Shows a login screen whose progress indicator and start button follow the view model's login
 * state, and passes the outcome to a host. On attach the fragment injects its dependencies and
 * picks the host AuthInteraction from the activity or parent fragment. It clears that host on
 * detach. It inflates the binding in onCreateView and starts observing loginState once the view
 * exists. Success is handed to the host together with the shared view, and errors go to
 * handleError along with a handler for phone-number errors.
 */
package com.symelor.auth.numbervalidationviatruecaller.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.symelor.sharedui.activities.base.BaseFragment
import javax.inject.Inject
import unnamed.AuthComponent
import unnamed.AuthComponents
import unnamed.AuthInteraction
import unnamed.AuthViewModel
import unnamed.ErrorDetail
import unnamed.ExceptionGroup
import unnamed.LoginBinding
import unnamed.Resource
import unnamed.StringResIds
import unnamed.ViewModelFactory
import unnamed.hide
import unnamed.show
import unnamed.showToast

class AuthLoginViaTrueCallerFragment : BaseFragment() {

    object ComponentProvider : () -> AuthComponent {
        override fun invoke(): AuthComponent = AuthComponents.authComponent()
    }

    private val TAG = "AuthLoginViaTrueCallerFragment"
    override val screenName: String get() = TAG

    /**
     * The component is fetched on first access, which happens at the inject call in onAttach.
     */
    private val auth: AuthComponent by lazy(ComponentProvider)

    private var authInteraction: AuthInteraction? = null

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onAttach(context: Context) {
        // Dependencies are injected before the base fragment attaches
        auth.inject(this)
        super.onAttach(context)
        // The activity is checked first, so it wins when both it and the parent fragment implement
        // AuthInteraction. When neither does, every later host callback is skipped through the
        // safe calls.
        this.authInteraction = when {
            context is AuthInteraction -> context
            parentFragment is AuthInteraction -> parentFragment as AuthInteraction
            else -> null
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = LoginBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDetach() {
        super.onDetach()
        // After detach, the safe calls on authInteraction do nothing instead of reaching a host
        // that is gone.
        this.authInteraction = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupClickListeners()
        observeState()
    }

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * The factory lambda reads viewModelFactory only on first access, so the view model must not
     * be touched before injection in onAttach.
     */
    private val viewModel: AuthViewModel by viewModels { viewModelFactory }

    private fun setupClickListeners() {
    }

    private fun observeState() {
        // Observing with viewLifecycleOwner stops updates when the view is destroyed, while the
        // binding may no longer match.
        viewModel.loginState.observe(viewLifecycleOwner, Observer { x ->
            when (x) {
                is Resource.Loading -> {
                    binding.progress.isVisible = x.isLoading
                    binding.btnGetStarted.isVisible = !x.isLoading
                }
                is Resource.Success -> {
                    authInteraction?.onLoginSuccess(
                        x.data.first,
                        x.data.second,
                        x.data.third,
                        binding.sharedView
                    )
                    // The state is reset only after the host has received the triple and the
                    // shared view.
                    viewModel.resetState()
                    binding.progress.hide()
                    binding.btnGetStarted.show()
                }
                is Resource.Error -> {
                    binding.progress.hide()
                    binding.btnGetStarted.show()
                    handleError(x.error, PhoneNumberErrorHandler(this))
                }
            }
        })
    }

    private lateinit var binding: LoginBinding

    /**
     * Handles an error that concerns exactly one "phoneNumber" detail by showing a toast
     * and notifying the host; returns whether the error was handled.
     */
    class PhoneNumberErrorHandler(
            private val fragment: AuthLoginViaTrueCallerFragment,
    ) : (ExceptionGroup) -> Boolean {
        override fun invoke(exceptionGroup: ExceptionGroup): Boolean {
            // singleOrNull yields null for zero matches and also for more than one, so two
            // phoneNumber details leave the error unhandled here.
            val phoneNumberError = exceptionGroup.exceptions
                .filterIsInstance<ErrorDetail>()
                .singleOrNull { it.field == "phoneNumber" }

            // Returning false leaves the error for handleError to treat otherwise.
            if (phoneNumberError == null) return false

            StringResIds.phoneNumberError.showToast(fragment.context)
            fragment.authInteraction?.onPhoneNumberError()

            return true
        }
    }

    companion object
}
