/*
 * Shows a bottom sheet where the user completes an address for a location passed in as arguments.
 * It checks the entered fields and asks the view model to save a new address. The code runs in a
 * set order: newInstance packs the arguments, onAttach injects the view model factory, and
 * onViewCreated copies the arguments into the view model, wires the views, then observes the view
 * model's addresses stream. Each Progress, Success or Failure result swaps the confirm button and
 * progress spinner, and Success ends the sheet with the result in an Intent. While the sheet is
 * fully expanded, its background is rebuilt with a custom shape.
 */
package com.symelor.address.createAddress.view

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import app.platform.address.R
import address.components.AddressComponentHolder
import address.create.di.CreateAddressComponent
import address.edit.viewmodel.EditAddressViewModel
import address.edit.viewmodel.EditAddressViewModelFactory
import app.address.databinding.CreateAddressBinding
import analytics.AnalyticsHolder
import app.extensions.getEmptyString as emptyString
import app.extensions.toast
import app.network.Result
import app.ui.base.BottomSheetFragment
import app.ui.util.clearsErrorOn as clearErrorOnChange
import app.ui.util.getString as getTrimmedText
import app.ui.util.gone
import app.ui.util.hideKeyboard
import app.ui.util.invisible
import app.ui.util.onDone
import app.ui.util.visible
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import com.symelor.core.utils.LatLng
import com.symelor.data.repository.model.FullAddress
import javax.inject.Inject
import kotlin.lazy

class CreateAddressFragment : BottomSheetFragment() {
    override val screenName: String = "CreateAddressFragment"

    private lateinit var binding: CreateAddressBinding

    @Inject
    lateinit var vmf: EditAddressViewModelFactory
    /**
     * The factory lambda reads vmf on first access, so viewModel must not be touched before
     * onAttach has injected vmf.
     */
    private val viewModel: EditAddressViewModel by viewModels { vmf }

    private val fragmentComponent: CreateAddressComponent by lazy { AddressComponentHolder.createAddressComponent }
    private val disposables by lazy { io.reactivex.disposables.CompositeDisposable() }

    companion object Factory {
        /**
         * These bundle keys must match the ones readArguments reads, e.g. newInstance("Some
         * street", true, 12.9, 77.6) stores four entries.
         */
        fun newInstance(addressText: String, shouldCreateCart: Boolean, lat: Double, lng: Double) = CreateAddressFragment()
                .apply {
                    this.arguments = bundleOf(
                            "arg_address_text" to addressText,
                            "arg_create_cart" to shouldCreateCart,
                            "arg_latitude" to lat,
                            "arg_longitude" to lng
                    )
                }
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so vmf is set before any later lifecycle step can
        // create the view model.
        fragmentComponent.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before the dialog is created, which is why it sits in onCreate and
        // not in onCreateDialog.
        setStyle(STYLE_NORMAL, R.style.DialogStyle)
    }

    /**
     * The cast assumes the base class builds a BottomSheetDialog; any other dialog type throws
     * here.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).apply {
        behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, newState: Float) {
                // doNothing
            }

            override fun onStateChanged(bottomSheet: View, newState: Int) {
                when (newState) {
                    BottomSheetBehavior.STATE_EXPANDED -> {
                        // Only the expanded state swaps the background; leaving that state keeps
                        // the expanded background in place.
                        ViewCompat.setBackground(bottomSheet, createBottomSheetBackground(bottomSheet))
                    }
                    else -> {
                        // doNothing
                    }
                }
            }
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // attachToParent is false because the fragment machinery adds the returned root to the
        // container itself.
        binding = CreateAddressBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        disposables.dispose()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // readArguments must run first, because setupViews copies viewModel.addressText into
        // tvLocation.
        readArguments()
        setupViews()
        observeViewState()
    }

    private fun createBottomSheetBackground(view: View): MaterialShapeDrawable {
        val shapeAppearanceModel = ShapeAppearanceModel.builder(
                requireContext(), 0, R.style.CustomShapeAppearanceBottomSheetDialog
        ).build()

        // This requires the sheet's current background to be a MaterialShapeDrawable, or the cast
        // throws ClassCastException.
        val currentMaterialShapeDrawable = view.background as MaterialShapeDrawable

        // carry the current background's appearance over to the new shape
        return MaterialShapeDrawable(shapeAppearanceModel).apply {
            initializeElevationOverlay(requireContext())
            setFillColor(currentMaterialShapeDrawable.fillColor)
            setTintList(currentMaterialShapeDrawable.tintList)
            setElevation(currentMaterialShapeDrawable.elevation)
            setStrokeWidth(currentMaterialShapeDrawable.strokeWidth)
            setStrokeColor(currentMaterialShapeDrawable.strokeColor)
        }
    }

    private fun readArguments() {
        // A missing text becomes empty, and validateAndSubmit then refuses to submit without
        // showing any message for it.
        viewModel.addressText = arguments?.getString("arg_address_text", emptyString()) ?: ""
        // Bundle.getBoolean and getDouble return false or 0.0 for missing keys, so these
        // exceptions fire only when arguments itself is null.
        viewModel.defaultAddress = arguments?.getBoolean("arg_create_cart") ?: throw RuntimeException("createNewCart not found")
        viewModel.latitude = arguments?.getDouble("arg_latitude") ?: throw RuntimeException("lat not found")
        viewModel.longitude = arguments?.getDouble("arg_longitude") ?: throw RuntimeException("long not found")
    }

    private fun observeViewState() {
        // Each emission of the save request's state drives the confirm button, the progress
        // spinner and the keyboard.
        viewModel.addresses.observe(this, Observer {
            when (it) {
                is Result.Progress -> {
                    binding.btnConfirm.invisible()
                    binding.progress.visible()
                    // The confirm button is made invisible rather than gone, so the layout keeps
                    // its space while the spinner shows.
                    binding.root.hideKeyboard()
                }

                is Result.Success -> {
                    binding.btnConfirm.visible()
                    binding.progress.gone()
                    "Address added successfully".toast(requireContext())
                    binding.btnConfirm.hideKeyboard()
                    // The saved result's data goes back as a string extra, and the sheet then
                    // closes through the base class.
                    setResultAndFinish(
                            data = Intent().putExtra(
                            "key_rc_checkout_address_selection_id",
                            it.data.toString()
                    )
                    )
                }

                is Result.Failure -> {
                    binding.btnConfirm.visible()
                    binding.progress.gone()
                    // The error is handed to the base class's handleApiError, and the button is
                    // restored so the user can retry.
                    handleApiError(it.e)
                }
            }
        })
    }

    private fun setupViews() {
        binding.apply {
            etFlatHouseNumber.clearErrorOnChange(tilFlatHouseNumber)
            etBuildingSocietyName.clearErrorOnChange(tilBuildingSocietyName)
            // Pressing done on the landmark field hides the keyboard; the scroll is posted so it
            // runs after the layout settles.
            etLandmark.onDone {
                etLandmark.hideKeyboard()
                etLandmark.post {
                    scrollView.fullScroll(View.FOCUS_DOWN)
                }
            }
            // Preselecting "Home" means the label check passes unless the user clears the label.
            addressLabel.setLabel("Home")
            tvClose.setOnClickListener {
                // The text delegates to the icon, so both log the same close event and cancel the
                // sheet.
                ivClose.performClick()
            }
            ivClose.setOnClickListener {
                AnalyticsHolder.wrapper.logEvent(
                        eventName = "BottomSheet_Closed",
                        details = mapOf(
                                "Page" to "AddressCreation_BottomSheet",
                        )
                )
                setResultAndFinish(Activity.RESULT_CANCELED)
            }
            tvLocation.text = viewModel.addressText
            btnConfirm.setOnClickListener {
                validateAndSubmit()
            }
        }
    }

    /**
     * Every check is computed before any error is shown, so all empty required fields are flagged
     * in one pass. For example, a flat number of "  " trims to "" and gets the cannot_be_empty
     * error.
     */
    private fun validateAndSubmit() {
        val addressText = viewModel.addressText
        val flatHouseNumber = binding.etFlatHouseNumber.getTrimmedText()
        val buildingSocietyName = binding.etBuildingSocietyName.getTrimmedText()
        val landmark = binding.etLandmark.getTrimmedText()
        val addressLabel = binding.addressLabel.getLabel()
        val isValidAddress = addressText.isNotEmpty()
        val isValidFlatHouseNumber = flatHouseNumber.isNotEmpty()
        val isValidBuildingSocietyName = buildingSocietyName.isNotEmpty()
        val isValidAddressLabel = addressLabel.isNotEmpty()

        with(binding) {
            // Setting error to null clears a message left from an earlier failed attempt.
            etFlatHouseNumber.error =
                    if (isValidFlatHouseNumber.not())
                        requireContext().getString(R.string.cannot_be_empty)
                    else null
            etBuildingSocietyName.error =
                    if (isValidBuildingSocietyName.not())
                        requireContext().getString(R.string.cannot_be_empty)
                    else null
            if (isValidAddressLabel.not()) {
                requireContext().getString(R.string.invalid_address_label).toast(requireContext())
            }
        }

        // Landmark is optional, and an empty addressText blocks the save with no visible error.
        val isValid =
                isValidAddress && isValidFlatHouseNumber && isValidBuildingSocietyName && isValidAddressLabel
        if (isValid) {
            // Locality, street, pin code and uid are sent empty, and the coordinates come from the
            // view model's latitude and longitude.
            val address = FullAddress(
                    localityName = emptyString(),
                    flatNumber = flatHouseNumber,
                    buildingName = buildingSocietyName,
                    streetName = emptyString(),
                    pinCode = emptyString(),
                    landmark = landmark,
                    status = "ACTIVE",
                    googleAddress = addressText,
                    label = addressLabel,
                    location = LatLng(viewModel.latitude, viewModel.longitude),
                    uid = emptyString()
            )
            // The outcome comes back through the addresses observer set up in observeViewState.
            viewModel.saveAddress(address)
        }
    }

}
