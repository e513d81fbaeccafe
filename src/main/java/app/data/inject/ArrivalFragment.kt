/*
 * Shows the guest arrival screen. The skip action hands control to the host's AuthInteraction,
 * while the set-location button logs an analytics event and asks ArrivalViewModel to log in as a
 * guest. The view model's state LiveData then drives the screen: it toggles a progress bar during
 * loading, reports success to the host, or shows the error.
 */
package app.data.inject

import analytics.AnalyticsHolder
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import app.auth.di.AuthComponents
import app.data.di.AddressSaver
import app.databinding.ArrivalBinding
import app.network.Result
import app.ui.base.BaseFragment
import app.ui.util.hideKeyboardFragment
import arrival.viewmodel.ArrivalViewModel
import arrival.viewmodel.ArrivalViewModelFactory
import auth.numbervalidation.view.AuthInteraction

class ArrivalFragment : BaseFragment() {


    override val screenName: String = "ArrivalFragment"



    private lateinit var binding: ArrivalBinding
    private var listener: AuthInteraction? = null

    lateinit var viewModelFactory: ArrivalViewModelFactory
    private val repository: AddressSaver by lazy { AuthComponents.userArrivalComponent }

    private val viewModel: ArrivalViewModel by viewModels { viewModelFactory }


    override fun onAttach(context: Context) {
        // Inject dependencies before the fragment is attached
        repository.accept(this)
        super.onAttach(context)
        // Attaching to a host that does not implement AuthInteraction throws RuntimeException.
        listener = context as? AuthInteraction ?: throw RuntimeException()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = ArrivalBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onDetach() {
        super.onDetach()
        // Nulling the listener makes later state updates and clicks no-ops instead of calling a
        // detached host.
        listener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupClickListeners()
        observeState()
    }

    private fun observeState() {
        // Observing with viewLifecycleOwner stops delivery once the view is destroyed, so binding
        // is only touched while the view exists.
        viewModel.state.observe(viewLifecycleOwner, Observer {
            when (it) {
                is Result.Progress -> updateLoadingUi(it.loading)

                is Result.Success -> {
                    listener?.onAuthSuccess()
                }

                is Result.Failure -> {
                    showError(it.e)
                }

            }
        })
    }

    private fun setupClickListeners() {
        binding.tvLogin.hideKeyboardFragment()
        binding.tvLogin.setOnClickListener { listener?.onSkipRequested() }
        binding.btnSetLocation.setOnClickListener {
            AnalyticsHolder.wrapper.logSingularEvent("Guest User Login Initiated")
            viewModel.loginAsGuest()
        }
    }


    private fun updateLoadingUi(isLoading: Boolean) {
        // With isLoading true, both actions become invisible but keep their layout space, and the
        // progress bar shows; false reverses this.
        binding.tvLogin.isInvisible = isLoading
        binding.btnSetLocation.isInvisible = isLoading
        binding.pbProgress.isGone = !isLoading
    }

    companion object {
        fun newInstance(): BaseFragment {
            return ArrivalFragment()
        }
    }
}
