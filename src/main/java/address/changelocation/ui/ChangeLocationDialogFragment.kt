/*
 * Shows a dialog that asks the user to confirm switching the delivery location to one address,
 * whose id is passed through newInstance. Pressing the change button calls the view model's
 * changeLocation with that id, and the fragment reacts to the view model's addresses stream. While
 * loading, a spinner replaces both buttons. On failure the buttons come back and the error is
 * reported. On success the buttons come back, the host activity is told through
 * ChangeLocationListener, a toast is shown and the dialog closes. Injection in onAttach must
 * happen before the view model is first read in onViewCreated.
 */
package address.changelocation.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.core.os.bundleOf
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.Observer
import checkout.address.viewmodel.AddressViewModel
import checkout.address.viewmodel.AddressViewModelFactory
import app.address.databinding.ChangeLocationDialogBinding
import address.components.AddressComponentHolder
import app.network.ErrorHandler
import app.network.Result
import app.ui.base.BaseFragment
import app.ui.util.gone
import app.ui.util.visible
import android.widget.Toast
import com.symelor.core.utils.screenWidth
import com.symelor.homedelivery.R
import javax.inject.Inject

class ChangeLocationDialogFragment : BaseFragment() {

    override val screenName: String get() = tag

    private val tag = "ChangeLocationDialogFra"

    /**
     * Read on first use; it throws if the fragment has no arguments or lacks this key, so the
     * fragment must be created through newInstance.
     */
    private val addressID: String by lazy {
        arguments?.getString(ARGS_ADDRESS_ID)
            ?: throw IllegalArgumentException("Must call through newInstance()")
    }

    private val addressLabel: String by lazy {
        arguments?.getString(ARGS_ADDRESS_LABEL)
            ?: throw IllegalArgumentException("Must call through newInstance()")
    }

    interface ChangeLocationListener {
        fun onAddressChanged(addressId: String)
    }

    /**
     * Assigned in onAttach only when the host context implements ChangeLocationListener; the
     * success branch calls it directly.
     */
    private lateinit var interactionListener: ChangeLocationListener

    private lateinit var binding: ChangeLocationDialogBinding

    /**
     * The component is taken from AddressComponentHolder only on first access, which is the inject
     * call in onAttach.
     */
    private val analyticsLazy = lazy {
        AddressComponentHolder.changeLocationComponent
    }

    private val analytics get() = analyticsLazy.value

    @Inject
    lateinit var vmFactory: AddressViewModelFactory
    /**
     * The factory lambda reads vmFactory only when the view model is first created, so the
     * lateinit field must already be injected by then; the store is this fragment's own, so the
     * view model lives as long as the fragment.
     */
    private val viewModelLazy = createViewModelLazy(
        AddressViewModel::class,
        { viewModelStore },
        factoryProducer = { vmFactory }
    )
    private val viewModelInstance by viewModelLazy

    private fun observeViewModel() {
        viewModelInstance.addresses.observe(
            viewLifecycleOwner,
            Observer {
                when (it) {
                    is Result.Progress -> {
                        // A Progress with loading false changes nothing; only Failure or Success
                        // show the buttons again.
                        if (it.loading) {
                            binding.apply {
                                progress.visible()
                                btnCancel.gone()
                                btnChangeLocation.gone()
                            }
                        }
                    }
                    is Result.Failure -> {
                        binding.apply {
                            progress.gone()
                            btnCancel.visible()
                            btnChangeLocation.visible()
                        }
                        ErrorHandler.handleApiError(context, it.e)
                    }
                    is Result.Success -> {
                        binding.apply {
                            progress.gone()
                            btnCancel.visible()
                            btnChangeLocation.visible()
                        }
                        // The host is notified first, then the toast is shown while the fragment
                        // is still attached, and only then is the dialog closed.
                        interactionListener.onAddressChanged(addressID)
                        showMessage()
                        dismiss()
                    }
                }
            }
        )
    }

    private fun setupClickListeners() {
        binding.btnCancel.setOnClickListener {
            dismiss()
        }
        binding.btnChangeLocation.setOnClickListener {
            // Only starts the request; the spinner, the error or the dismissal come from what the
            // addresses stream emits.
            viewModelInstance.changeLocation(addressID)
        }
    }

    override val cancellable: Boolean get() {
        return true
    }

    override fun onAttach(context: Context) {
        // Runs before super.onAttach so vmFactory is set before any later lifecycle step can
        // create the view model.
        analytics.inject(this)

        super.onAttach(context)

        if (context is ChangeLocationListener)
            interactionListener = context
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        // attachToRoot is false because the fragment machinery adds the returned root to the
        // dialog itself.
        binding = ChangeLocationDialogBinding.inflate(inflater, container, false)
        return binding.root
    }


    override fun onStart() {
        super.onStart()

        // The dialog takes 85% of the screen width
        dialog?.window?.apply {
            val size = screenWidth()
            val widthPercent = 85
            // Dividing by 100.0 keeps the ratio fractional: a 1080 px screen gives (1080 *
            // 0.85).toInt() = 918 px, while integer division would give 0.
            val width = (size * (widthPercent / 100.0)).toInt()
            setLayout(width, WRAP_CONTENT)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupClickListeners()
        // Observing with viewLifecycleOwner here, after the binding exists, stops updates once the
        // view is destroyed.
        observeViewModel()
    }

    companion object {
        const val ARGS_ADDRESS_ID = "args_address_id"
        const val ARGS_ADDRESS_LABEL = "args_address_label"

        fun newInstance(addressId: String, addressLabel: String): ChangeLocationDialogFragment {
            return ChangeLocationDialogFragment().apply {
                // Both values go into the argument bundle so they survive fragment re-creation and
                // can be read by the lazy properties above.
                arguments = bundleOf(
                    ARGS_ADDRESS_ID to addressId,
                    ARGS_ADDRESS_LABEL to addressLabel
                )
            }
        }
    }

    /** Tells the user the delivery location changed. */
    private fun showMessage() {
        Toast.makeText(requireContext(), R.string.location_changed, Toast.LENGTH_SHORT).show()
    }
}
