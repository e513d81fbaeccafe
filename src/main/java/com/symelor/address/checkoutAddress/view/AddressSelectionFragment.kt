/*
 * Shows a bottom sheet where the user picks how a checkout order is fulfilled: one of the saved
 * addresses, store pickup, a newly added address or an address opened for editing. newInstance
 * packs three launch arguments, setupArguments copies them into the view model, and the first of
 * them decides isValid, which greys out or enables the delivery row and hides or shows the address
 * list. A LiveData of Result drives the progress, retry and list states. An Rx click stream from
 * the adapter and plain click listeners either finish the sheet with an address id or open an add
 * or edit screen, whose result comes back through onActivityResult.
 */
package com.symelor.address.checkoutAddress.view

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import com.symelor.address.R
import address.selection.model.AddressSelectionUiModel
import com.symelor.address.checkoutAddress.view.adapter.CheckoutAddressAdapter
import address.selection.viewmodel.AddressSelectionViewModel
import address.selection.viewmodel.AddressSelectionViewModelFactory
import app.address.databinding.AddressSelectionBinding
import address.components.AddressComponentHolder
import analytics.AnalyticsHolder
import app.extensions.addTo as addToComposite
import app.extensions.getEmptyString as emptyString
import app.network.Result
import com.symelor.core.utils.NumberFormatter
import address.navigation.Add as AddAddress
import address.navigation.Edit as EditAddress
import app.navigation.launch.launchForResult
import app.ui.base.BottomSheetFragment
import app.ui.util.gone
import app.ui.util.isVisible
import app.ui.util.visible
import javax.inject.Inject

class AddressSelectionFragment : BottomSheetFragment() {

  override val screenName: String = "AddressSelectionFragment"

  @Inject
  lateinit var vmf: AddressSelectionViewModelFactory

  /**
   * The factory is read only when the view model is first used, in onViewCreated, by which point
   * onAttach has already injected vmf.
   */
  private val viewModel: AddressSelectionViewModel by viewModels { vmf }

  private lateinit var binding: AddressSelectionBinding

  /**
   * One adapter per fragment instance; it is attached to rvAddress in setupAddressClicks and given
   * items on each successful load.
   */
  private val addressAdapter by lazy { CheckoutAddressAdapter() }

  private val injector by lazy {
    AddressComponentHolder.addressSelectionComponent
  }

  /**
   * Holds the adapter click subscription. onDestroyView clears it instead of disposing it, so the
   * same container can take a new subscription if the view is created again.
   */
  private val disposables by lazy {
    io.reactivex.disposables.CompositeDisposable()
  }

  override fun onAttach(context: Context) {
    // Injection runs before super.onAttach so vmf is set before the view model is first read.
    injector.inject(this)
    super.onAttach(context)
  }

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    val dialog = super.onCreateDialog(savedInstanceState)
    val behavior = (dialog as BottomSheetDialog).behavior
    // Each time the sheet reaches the expanded state, the callback swaps in the custom-shaped
    // background; other states keep whatever background the sheet already has.
    behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
      override fun onStateChanged(bottomSheet: View, newState: Int) {
        if (newState == BottomSheetBehavior.STATE_EXPANDED) {
          ViewCompat.setBackground(bottomSheet, createBottomSheetBackground(bottomSheet))
        }
      }

      override fun onSlide(bottomSheet: View, slideOffset: Float) {}
    })
    return dialog
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    super.onCreateView(inflater, container, savedInstanceState)
    // binding is assigned here and every later method reads it, so none of them may run before
    // onCreateView.
    binding = AddressSelectionBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onDestroyView() {
    disposables.clear()
    super.onDestroyView()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Order matters: setupArguments fills the view model fields that bindViews reads, and the
    // click subscription and observer are in place before loadAddresses runs.
    setupArguments()
    bindViews()
    setupAddressClicks()
    observeViewState()
    loadAddresses()
  }

  // Rebuilds the sheet background with the custom shape, keeping the current drawable's look
  private fun createBottomSheetBackground(bottomSheet: View): MaterialShapeDrawable {
    // Only the shape comes from the style; fill, tint, elevation and stroke are copied from the
    // current drawable below.
    val shapeModel: ShapeAppearanceModel = ShapeAppearanceModel.builder(
      requiredContext,
      0,
      R.style.CustomShapeAppearanceBottomSheetDialog
    )
      .build()
    // Assumes the sheet already has a MaterialShapeDrawable background; any other drawable type
    // makes this cast throw.
    val materialShapeDrawable = bottomSheet.background as MaterialShapeDrawable
    val newMaterialShapeDrawable = MaterialShapeDrawable(shapeModel)
    // Prepares the elevation overlay from the context before the old elevation value is copied
    // over.
    newMaterialShapeDrawable.initializeElevationOverlay(context)
    newMaterialShapeDrawable.setFillColor(materialShapeDrawable.fillColor)
    newMaterialShapeDrawable.setTintList(materialShapeDrawable.tintList)
    newMaterialShapeDrawable.setElevation(materialShapeDrawable.elevation)
    newMaterialShapeDrawable.setStrokeWidth(materialShapeDrawable.strokeWidth)
    newMaterialShapeDrawable.setStrokeColor(materialShapeDrawable.strokeColor)
    return newMaterialShapeDrawable
  }

  private fun loadAddresses() {
    viewModel.dispose()
  }

  private fun setupArguments() {
    // remainingMov from newInstance lands in latitude, totalMov in longitude and distanceAlert in
    // selectedAddress. Bundle.getDouble returns 0.0 for a missing key rather than null, so the two
    // double reads throw only when the fragment has no arguments at all; the string read also
    // throws when its key is absent.
    viewModel.latitude = arguments?.getDouble(EXTRA_ARG_MOV) ?: throw RuntimeException("rem Mov not found")
    viewModel.longitude = arguments?.getDouble(EXTRA_ARG_TOTAL_MOV) ?: throw RuntimeException("total Mov not found")
    viewModel.selectedAddress = arguments?.getString(EXTRA_ARG_WARNING_MSG) ?: throw RuntimeException("warning message not found")
    // Example: a remainingMov of 150.0 gives isValid true, so the warning card shows and delivery
    // is greyed out; 0.0 gives false and the address list is usable.
    viewModel.isValid = viewModel.latitude > 0.0
  }

  private fun observeViewState() {
    viewModel.addressesLiveData.observe(
      this,
      Observer {
        when (it) {
          is Result.Progress -> {
            binding.progress.visible()
            binding.btnRetry.gone()
            binding.grpStaticView.gone()
            binding.rvAddress.gone()
          }
          is Result.Success -> {
            binding.progress.gone()
            binding.btnRetry.gone()
            binding.grpStaticView.visible()
            if (it.data.isNotEmpty()) {
              addressAdapter.setItems(it.data)
              // With a non-empty list, the rows stay hidden while isValid is true. For example,
              // isValid false with three addresses shows all three rows plus the expand toggle.
              binding.rvAddress.visibility = if (viewModel.isValid) View.GONE else View.VISIBLE
              binding.ivDeliveryExpantionToggle.visible()
            } else {
              // An empty list hides both the rows and the toggle, leaving only the static options
              // such as pickup and add location.
              binding.ivDeliveryExpantionToggle.gone()
              binding.rvAddress.gone()
            }
          }
          is Result.Failure -> {
            binding.progress.gone()
            binding.btnRetry.visible()
            binding.grpStaticView.gone()
            binding.rvAddress.gone()
            handleApiError(it.e)
          }
        }
      }
    )
  }

  private fun setupAddressClicks() {
    addressAdapter.attachTo(binding.rvAddress)
    // Each click carries a type code and an entity; any code other than the two below throws
    // inside the subscriber.
    addressAdapter.clicks.subscribe {
      when (it.type) {
        // Edit action on an address row
        10001 -> {
          val uiModel = it.entity as AddressSelectionUiModel
          AnalyticsHolder.wrapper.trackEvent(
            "CheckoutEditAddress_Clicked",
            mapOf("Page" to "CheckoutAddressSelector_BottomSheet")
          )
          // Finishes the sheet at once, returning this row's locationId as the chosen address.
          setResultAndFinish(data = Intent().putExtra(RESULT_ARG_ADDRESS_ID, uiModel.locationId))
        }
        // Delivery mode picked on an address row
        10002 -> {
          val locationUiModel = it.entity as AddressSelectionUiModel
          AnalyticsHolder.wrapper.trackEvent(
            "CheckoutDeliveryMode_Clicked",
            mapOf("Page" to "CheckoutAddressSelector_BottomSheet")
          )
          // The id is stored before leaving so onActivityResult can return it once the edit screen
          // reports RESULT_OK.
          viewModel.locationName = locationUiModel.locationId
          EditAddress(locationUiModel.locationId).launchForResult(
            this@AddressSelectionFragment,
            REQUEST_CODE_EDIT_ADDRESS
          )
        }
        else -> throw NotImplementedError("un-known click interaction")
      }
    }.addToComposite(disposables)
  }

  private fun bindViews() {
    binding.apply {
      // Both amounts come from the launch arguments and are formatted into their string resources.
      tvMovWarningTitle.text = requiredContext.getString(R.string.add_more_for_home_delivery, NumberFormatter.format(viewModel.latitude))
      tvMovWarningSubTitle.text = requiredContext.getString(R.string.total_mov_for_home_delivery, NumberFormatter.format(viewModel.longitude))
      txtWarningMsg.text = viewModel.selectedAddress ?: emptyString()
      // The warning line is shown only when the launch message is non-empty.
      txtWarningMsg.visibility = if (viewModel.selectedAddress.isNotEmpty()) View.VISIBLE else View.GONE
      // With isValid true, the toggle is disabled, the warning card and disabled icon are shown,
      // and the icons and title take the grey tint. With isValid false, the toggle is enabled, the
      // card and disabled icon are hidden, and the icons and title take the primary colour.
      ivDeliveryExpantionToggle.setEnabled(!viewModel.isValid)
      clMovWarning.visibility = if (viewModel.isValid) View.VISIBLE else View.GONE
      ivDeliveryDisabled.visibility = if (!viewModel.isValid) View.GONE else View.VISIBLE

      if (viewModel.isValid) {
        ivDelivery.setImageDrawable(
          ContextCompat.getDrawable(
            requiredContext,
            R.drawable.ic_delivery_disabled
          )
        )
        ivDeliveryExpantionToggle.setImageDrawable(
          ContextCompat.getDrawable(
            requiredContext,
            R.drawable.ic_icon_dropdown_disabled
          )
        )
        ivDeliveryExpantionToggle.setColorFilter(
          ContextCompat.getColor(
            requiredContext,
            R.color.black_48
          )
        )
        tvDeliveryTitle.setTextColor(
          ContextCompat.getColor(
            requiredContext,
            R.color.black_48
          )
        )
      } else {
        ivDelivery.setImageDrawable(
          ContextCompat.getDrawable(requiredContext, R.drawable.ic_delivery_not_selected)
        )
        ivDeliveryExpantionToggle.setImageDrawable(
          ContextCompat.getDrawable(requiredContext, R.drawable.ic_arrow_up_24)
        )
        ivDeliveryExpantionToggle.setColorFilter(
          ContextCompat.getColor(
            requiredContext,
            R.color.colorPrimary
          )
        )
        tvDeliveryTitle.setTextColor(
          ContextCompat.getColor(
            requiredContext,
            R.color.colorPrimary
          )
        )
      }

      // Retry repeats the same step that onViewCreated ends with.
      btnRetry.setOnClickListener {
        loadAddresses()
      }
      clAddLocation.setOnClickListener {
        // The new address id comes back in onActivityResult under REQUEST_CODE_ADD_ADDRESS.
        AddAddress().launchForResult(
          this@AddressSelectionFragment,
          REQUEST_CODE_ADD_ADDRESS
        )
      }

      clPickupFromStore.setOnClickListener {
        AnalyticsHolder.wrapper.trackEvent(
          "CheckoutTakeAwayMode_Clicked",
          mapOf("Page" to "CheckoutAddressSelector_BottomSheet")
        )
        // Pickup is reported through the same result key as an address, using the fixed
        // RESULT_VALUE_ADDRESS_PICKUP value instead of an id.
        setResultAndFinish(data = Intent().putExtra(RESULT_ARG_ADDRESS_ID, RESULT_VALUE_ADDRESS_PICKUP))
      }

      ivDeliveryExpantionToggle.setOnClickListener {
        // Flips the list between shown and hidden, switching the arrow to down when collapsing and
        // up when expanding.
        if (rvAddress.isVisible()) {
          AnalyticsHolder.wrapper.trackEvent(
            "CheckoutAddressList_Collapsed",
            mapOf("Page" to "CheckoutAddressSelector_BottomSheet")
          )
          ivDeliveryExpantionToggle.setImageDrawable(
            ContextCompat.getDrawable(
              root.context,
              R.drawable.ic_arrow_down
            )
          )
          rvAddress.gone()
        } else {
          AnalyticsHolder.wrapper.trackEvent(
            "CheckoutAddressList_Expanded",
            mapOf("Page" to "CheckoutAddressSelector_BottomSheet")
          )
          ivDeliveryExpantionToggle.setImageDrawable(
            ContextCompat.getDrawable(
              root.context,
              R.drawable.ic_arrow_up_24
            )
          )
          rvAddress.visible()
        }
      }
      ivClose.setOnClickListener {
        AnalyticsHolder.wrapper.trackEvent(
          "BottomSheet_Closed",
          mapOf("Page" to "CheckoutAddressSelector_BottomSheet")
        )
        // Closing reports RESULT_CANCELED with no address id.
        setResultAndFinish(Activity.RESULT_CANCELED)
      }
    }
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    when (requestCode) {
      REQUEST_CODE_ADD_ADDRESS -> {
        if (resultCode == Activity.RESULT_OK) {
          // The !! throws if the add screen returns RESULT_OK without an intent or extras; a
          // missing key yields an empty string id. Any result other than RESULT_OK leaves the
          // sheet open.
          setResultAndFinish(data = Intent().putExtra(RESULT_ARG_ADDRESS_ID, data?.extras!!.getString(RESULT_ARG_ADDRESS_ID, "")))
        }
      }
      REQUEST_CODE_EDIT_ADDRESS -> {
        if (resultCode == Activity.RESULT_OK) {
          // Returns the id saved when the edit screen was opened, not anything from the returned
          // intent.
          setResultAndFinish(data = Intent().putExtra(RESULT_ARG_ADDRESS_ID, viewModel.locationName))
        }
      }
      else -> super.onActivityResult(requestCode, resultCode, data)
    }
  }

  companion object AddressSelectionCompanion {

    /**
     * The two request codes only need to differ from each other, so onActivityResult can tell the
     * add and edit screens apart.
     */
    const val REQUEST_CODE_ADD_ADDRESS = 101

    const val REQUEST_CODE_EDIT_ADDRESS = 102

    /**
     * These three keys are written by newInstance and read back by setupArguments; renaming one
     * side alone makes setupArguments throw or read 0.0.
     */
    const val EXTRA_ARG_MOV = "arg_remaining_mov"

    const val EXTRA_ARG_TOTAL_MOV = "arg_total_mov"

    const val EXTRA_ARG_WARNING_MSG = "arg_distance_alert"

    /**
     * The caller reads the chosen address id, or the pickup value, under this key from the result
     * intent.
     */
    const val RESULT_ARG_ADDRESS_ID = "key_rc_checkout_address_selection_id"

    const val RESULT_VALUE_ADDRESS_PICKUP = "pickup"

    fun newInstance(
      remainingMov: Double,
      totalMov: Double,
      distanceAlert: String
    ): AddressSelectionFragment {

      // Arguments are set on the new instance before it is shown, so they are in place when
      // onViewCreated calls setupArguments.
      return AddressSelectionFragment().apply {
        arguments = bundleOf(
          EXTRA_ARG_MOV to remainingMov,
          EXTRA_ARG_TOTAL_MOV to totalMov,
          EXTRA_ARG_WARNING_MSG to distanceAlert
        )
      }
    }
  }
}
