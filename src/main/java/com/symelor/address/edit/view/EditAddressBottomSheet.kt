/*
 * Presents a bottom-sheet form for entering or editing an address (house, building, street, area,
 * pin code, landmark, contact names and a Home/Work/Other label) and saving it. Arguments from
 * newInstance decide the prefill: an addressId makes EditAddressViewModel fetch a stored address
 * that its observer binds, while coordinates alone build a blank model around the passed place
 * name. Text watchers and the label radio group keep the confirm button enabled only while the
 * required fields are filled. On confirm the form is read into AddressFormState, validated, and
 * sent to EditAddressViewModel.updateAddress or MapViewModel.saveAddress. The savedGeolocation
 * field must be non-null for any save, and a successful save hands the returned string to the
 * caller's callback and closes the sheet.
 */
package com.symelor.address.edit.view

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import com.symelor.core.utils.LatLng
import com.symelor.sharedui.activities.base.BaseBottomDialogFragment
import unnamed.AddressDetails
import unnamed.AddressDrawables
import unnamed.AddressModel
import unnamed.AddressStrings
import unnamed.AnalyticsTracker
import unnamed.CommonDrawables
import unnamed.EditAddressBinding
import unnamed.EditAddressComponent
import unnamed.EditAddressComponentProvider
import unnamed.EditAddressViewModel
import unnamed.EditAddressViewModelFactory
import unnamed.GeoLocation
import unnamed.MapViewModel
import unnamed.MapViewModelFactory
import unnamed.Resource
import unnamed.SheetStyles
import unnamed.generateId
import app.extensions.isValidPinCode
import unnamed.onSelectionChanged
import app.extensions.orFalse
import unnamed.readString
import unnamed.textString

internal class EditAddressBottomSheet : BaseBottomDialogFragment() {
    /**
     * The fields from here through fromPostalCode mirror the launch arguments; onCreate reloads
     * them from the arguments Bundle, so the Bundle is what survives recreation.
     */
    private var addressId: String? = null
    private var googleAddress: String? = null
    private var label: String? = null
    private var latitude: Double? = null
    private var longitude: Double? = null
    /**
     * True means a confirm always goes to MapViewModel.saveAddress with a fresh id, even when an
     * addressId is present.
     */
    private var addAddress: Boolean = false
    private var fromAddress: Boolean = false
    private var fromLocality: String? = null
    private var fromPostalCode: String? = null
    /**
     * Empty until a label is picked in the radio group or bound from a stored address; an empty
     * label keeps confirm disabled and fails validation.
     */
    private var selectedLabel: String = ""
    /**
     * Coordinates used for saving. bindAddress sets it (or clears it to null), and
     * restoreGeolocation can replace it. While it is null, collectAddressFormState returns null
     * and confirm does nothing.
     */
    private var savedGeolocation: GeoLocation? = null
    /**
     * Set only by newInstance and not written to the arguments Bundle, so an instance rebuilt from
     * saved state has none and the success handlers skip the call.
     */
    private var savedAddressCallback: ((String) -> Unit)? = null

    override val screenName: String = TAG
    private val _component: EditAddressComponent by lazy { EditAddressComponentProvider.provideComponent() }
    /**
     * The three lateinit members are filled by the component's inject call in onAttach and must
     * not be read before it.
     */
    internal lateinit var editAddressVMF: EditAddressViewModelFactory
    internal lateinit var mapVMF: MapViewModelFactory
    internal lateinit var sharedPreferences: SharedPreferences

    /**
     * The factoryProducer lambdas read the lateinit factories only when a view model is first
     * accessed, which happens in observeViewModels after injection.
     */
    private val editAddressViewModel: EditAddressViewModel by viewModels(
        factoryProducer = { editAddressVMF },
    )
    private val mapViewModel: MapViewModel by viewModels(
        factoryProducer = { mapVMF },
    )

    override fun onAttach(context: Context) {
        // Injects before super.onAttach so the factories and preferences exist before any
        // lifecycle code can touch the view models.
        _component.inject(this@EditAddressBottomSheet)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, SheetStyles.bottomSheetDialogTheme)
        arguments?.let { args ->
            addressId = args.getString("addressId")
            googleAddress = args.getString("googleAddress")
            label = args.getString("label")
            fromLocality = args.getString("from_locality")
            fromPostalCode = args.getString("from_postal_code")
            addAddress = args.getBoolean("add_address")
            fromAddress = args.getBoolean("from_address")
            // The coordinates are stored only when non-null (see newInstance), so a missing key
            // maps back to null; a plain getDouble on a missing key would give 0.0, which is a
            // real coordinate.
            latitude = if (args.containsKey("latitude")) args.getDouble("latitude") else null
            longitude = if (args.containsKey("longitude")) args.getDouble("longitude") else null
        }
    }

    private lateinit var binding: EditAddressBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = EditAddressBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are registered before prefillAddress so the fetch it may start has a listener.
        // prefillAddress runs before setupViews, so the text set while binding does not pass
        // through the watchers or the radio listener. showGoogleAddress then overwrites the
        // geo-name field with googleAddress. Restoring last lets a saved geolocation replace
        // whatever bindAddress derived.
        observeViewModels()
        prefillAddress()
        setupViews()
        showGoogleAddress()
        savedInstanceState?.let(::restoreGeolocation)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saves only the geolocation. Field text is left to the views' own state, and the other
        // members come back from the arguments.
        outState.putSerializable("save_geolocation", savedGeolocation)
    }

    private fun prefillAddress() {
        // Chooses the prefill source. With an addressId the model is fetched and null is bound for
        // now, which also clears savedGeolocation until the fetch succeeds. Without one, a model
        // with empty detail fields is built only when both latitude and longitude are present. For
        // example, latitude 12.9 with no longitude gives null, so nothing but the names and place
        // name is filled and the geolocation stays null.
        val address =
            if (addressId != null) {
                // The stored address arrives through the address details observer.
                editAddressViewModel.fetchAddress(addressId!!)
                null
            } else {
                // The confirm caption is set only in this branch, so an edit started from an
                // addressId keeps the layout's default text.
                binding.tvConfirm.text =
                    getString(if (addAddress) AddressStrings.confirmAddAddress else AddressStrings.confirmEditAddress)
                latitude?.let { lat ->
                    longitude?.let { lon ->
                        AddressModel(
                            "",
                            "",
                            "",
                            "",
                            "",
                            "",
                            "",
                            geoName = googleAddress.toString(),
                            label = label.toString(),
                            latLng = LatLng(lat, lon),
                            pinCode = "",
                        )
                    }
                }
            }
        bindAddress(address?.let { AddressDetails(it, false) })
    }

    private fun restoreGeolocation(savedInstanceState: Bundle) {
        // The safe cast leaves null when the key is absent or holds another type, which overwrites
        // any geolocation bound during prefill.
        savedGeolocation = savedInstanceState.getSerializable("save_geolocation") as? GeoLocation
    }

    private fun setupViews() {
        // A radio selection stores its value as the label and rechecks the confirm state, just as
        // a text change does.
        binding.radioGroupManageAddress.onSelectionChanged { value ->
            selectedLabel = value
            updateConfirmState()
        }
        binding.tvConfirm.setOnClickListener { submitAddress() }
        addTextWatchers()
    }

    /**
     * A single watcher instance is shared by all eight fields. Only afterTextChanged acts, and it
     * recomputes the button state from every field rather than from the edited one.
     */
    private val textWatcher =
        object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int,
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int,
            ) {
            }

            override fun afterTextChanged(s: Editable?) {
                updateConfirmState()
            }
        }

    private fun addTextWatchers() {
        binding.edtFirstName.addTextChangedListener(textWatcher)
        binding.edtLastName.addTextChangedListener(textWatcher)
        binding.edtHouseNumber.addTextChangedListener(textWatcher)
        binding.edtBuildingNumber.addTextChangedListener(textWatcher)
        binding.edtStreetName.addTextChangedListener(textWatcher)
        binding.edtPinCode.addTextChangedListener(textWatcher)
        binding.edtArea.addTextChangedListener(textWatcher)
        binding.edtLandmark.addTextChangedListener(textWatcher)
    }

    /**
     * Only house number, building number, street, pin code, area and a chosen label are required
     * here. Names and landmark never affect the button, and the pin code needs only to be
     * non-empty at this stage; its format is checked on submit.
     */
    private fun updateConfirmState() {
        setConfirmEnabled(
            !binding.edtHouseNumber.text.isNullOrEmpty() &&
                !binding.edtBuildingNumber.text.isNullOrEmpty() &&
                !binding.edtStreetName.text.isNullOrEmpty() &&
                !binding.edtPinCode.text.isNullOrEmpty() &&
                !binding.edtArea.text.isNullOrEmpty() &&
                selectedLabel.isNotEmpty(),
        )
    }

    /**
     * Order matters: the pin-code error is set or cleared before the validity check, so a bad code
     * such as "12" shows the message even though submission stops. Editing requires both add mode
     * off and a non-empty addressId; every other case creates a new address.
     */
    private fun submitAddress() {
        val addressState = collectAddressFormState() ?: return
        binding.edtPinCode.error =
            if (addressState.pinCodeError) getString(AddressStrings.invalidPinCode) else null
        if (!addressState.isValid) return
        if (!addAddress && !addressId.isNullOrEmpty()) {
            updateEditedAddress(addressState)
            return
        }
        createEditedAddress(addressState)
    }

    private fun collectAddressFormState(): AddressFormState? {
        val firstName = binding.edtFirstName.textString()
        val lastName = binding.edtLastName.textString()
        val houseNumber = binding.edtHouseNumber.textString()
        val buildingNumber = binding.edtBuildingNumber.textString()
        val streetName = binding.edtStreetName.textString()
        val area = binding.edtArea.textString()
        val landmark = binding.edtLandmark.textString()
        val geoName = binding.tvGeoName.textString()
        // Returns early without any error shown when no geolocation was bound or restored, so
        // confirm then has no visible effect.
        val savedGeolocation = savedGeolocation ?: return null
        val pinCode = binding.edtPinCode.textString()
        // True only when the address-details result is a Success whose data marks names optional;
        // a Loading or Error result keeps names required in the error flags.
        val nameOptional =
            editAddressViewModel.addressDetails.value?.let { resource ->
                resource is Resource.Success && resource.data.isNameOptional
            }.orFalse()
        return AddressFormState(
            firstName = firstName,
            lastName = lastName,
            houseNumber = houseNumber,
            buildingNumber = buildingNumber,
            streetName = streetName,
            area = area,
            landmark = landmark,
            geoName = geoName,
            pinCode = pinCode,
            geolocation = savedGeolocation,
            geoNameError = geoName.isEmpty(),
            houseNumberError = houseNumber.isEmpty(),
            buildingNumberError = buildingNumber.isEmpty(),
            streetNameError = streetName.isEmpty(),
            areaError = area.isEmpty(),
            firstNameError = !nameOptional && firstName.isEmpty(),
            lastNameError = !nameOptional && lastName.isEmpty(),
            labelError = selectedLabel.isEmpty(),
            pinCodeError = !pinCode.isValidPinCode(),
        )
    }

    private fun updateEditedAddress(addressState: AddressFormState) {
        // Uses the existing addressId; a fresh id is generated only when it is null or empty.
        val id = if (addressId.isNullOrEmpty()) generateId() else addressId.toString()
        // The fields are passed by position in the order id, house, building, street, area,
        // landmark, status, matching AddressFormState. The empty string sits between first and
        // last name.
        editAddressViewModel.updateAddress(
            AddressModel(
                id,
                addressState.houseNumber,
                addressState.buildingNumber,
                addressState.streetName,
                addressState.area,
                addressState.landmark,
                "ACTIVE",
                geoName = addressState.geoName,
                label = selectedLabel,
                latLng = LatLng(addressState.geolocation.latitude, addressState.geolocation.longitude),
                pinCode = addressState.pinCode,
            ),
            addressState.firstName,
            "",
            addressState.lastName,
        )
    }

    private fun createEditedAddress(addressState: AddressFormState) {
        // When opened with fromAddress set, the map view model's from-map flag is cleared before
        // the save is issued.
        if (fromAddress) {
            mapViewModel.setFromMap(false)
        }
        mapViewModel.saveAddress(
            AddressModel(
                generateId(),
                addressState.houseNumber,
                addressState.buildingNumber,
                addressState.streetName,
                addressState.area,
                addressState.landmark,
                "ACTIVE",
                geoName = addressState.geoName,
                label = selectedLabel,
                latLng = LatLng(addressState.geolocation.latitude, addressState.geolocation.longitude),
                pinCode = addressState.pinCode,
            ),
            addressState.firstName,
            "",
            addressState.lastName,
        )
    }

    private fun bindAddress(governmentId: AddressDetails?) {
        // A null argument clears the geolocation. The geo name falls back to googleAddress, while
        // fromPostalCode and fromLocality, when given, override the stored pin code and area.
        // Names always come from the preferences, not from the address.
        savedGeolocation =
            governmentId?.let {
                GeoLocation(
                    geoName = it.geoName,
                    latitude = it.latLng.latitude,
                    longitude = it.latLng.longitude,
                )
            }
        binding.tvAddressLabel.setText(governmentId?.label)
        binding.tvGeoName.setText(governmentId?.geoName ?: googleAddress)
        binding.edtHouseNumber.setText(governmentId?.houseNumber)
        binding.edtBuildingNumber.setText(governmentId?.buildingNumber)
        binding.edtStreetName.setText(governmentId?.streetName)
        binding.edtPinCode.setText(fromPostalCode ?: governmentId?.pinCode)
        binding.edtArea.setText(fromLocality ?: governmentId?.area)
        binding.edtLandmark.setText(governmentId?.landmark)
        binding.edtFirstName.setText(sharedPreferences.readString("member_first_name"))
        binding.edtLastName.setText(sharedPreferences.readString("member_last_name"))
        // Only the three known labels select a radio button and set selectedLabel; any other label
        // leaves the selection as it was.
        governmentId?.label?.let(::selectAddressLabel)
    }

    private fun observeViewModels() {
        // Loading swaps the confirm bar for the progress bar according to isLoading. Success binds
        // the fetched address and reports whether it already had a house number ("Yes") or not
        // ("No").
        editAddressViewModel.addressDetails.observe(this) { resource ->
            when (resource) {
                is Resource.Loading ->
                    binding.apply {
                        relativeLayoutConfirm.isVisible = !resource.isLoading
                        progressBarEditAddress.isVisible = resource.isLoading
                    }

                is Resource.Success -> {
                    bindAddress(resource.data)
                    AnalyticsTracker.getInstance().trackEvent(
                        "Edit Address",
                        mapOf("Old" to if (resource.data.houseNumber.isEmpty()) "No" else "Yes"),
                    )
                }

                is Resource.Error -> showError(exception = resource.error)
                else -> Unit
            }
        }
        // Both save results are handled the same way: the string returned on success goes to the
        // caller's callback before the sheet closes.
        editAddressViewModel.updateAddressResult.observe(this) { resource ->
            when (resource) {
                is Resource.Loading ->
                    binding.apply {
                        relativeLayoutConfirm.isVisible = !resource.isLoading
                        progressBarEditAddress.isVisible = resource.isLoading
                    }

                is Resource.Success -> {
                    savedAddressCallback?.invoke(resource.data)
                    closeSheet()
                }

                is Resource.Error -> showError(resource.error)
                else -> Unit
            }
        }
        mapViewModel.saveAddressResult.observe(this) { resource ->
            when (resource) {
                is Resource.Loading ->
                    binding.apply {
                        relativeLayoutConfirm.isVisible = !resource.isLoading
                        progressBarEditAddress.isVisible = resource.isLoading
                    }

                is Resource.Success -> {
                    savedAddressCallback?.invoke(resource.data)
                    closeSheet()
                }

                is Resource.Error -> showError(exception = resource.error)
                else -> Unit
            }
        }
    }

    private fun selectAddressLabel(label: String) {
        // Checking a button here happens before setupViews installs the selection listener during
        // prefill, so selectedLabel and the confirm state are updated directly below.
        when (label) {
            "Home" -> binding.rbHome.isChecked = true
            "Work" -> binding.rbWork.isChecked = true
            "Other" -> binding.rbOther.isChecked = true
            else -> return
        }
        selectedLabel = label
        updateConfirmState()
    }

    private fun setConfirmEnabled(isEnabled: Boolean) {
        // The enabled and disabled backgrounds come from two different drawable holders; clickable
        // and enabled are always changed together.
        if (isEnabled) {
            binding.relativeLayoutConfirm.setBackgroundResource(AddressDrawables.bgConfirmEnabled)
            binding.tvConfirm.isClickable = true
            binding.tvConfirm.isEnabled = true
            return
        }
        binding.relativeLayoutConfirm.setBackgroundResource(CommonDrawables.bgConfirmDisabled)
        binding.tvConfirm.isClickable = false
        binding.tvConfirm.isEnabled = false
    }

    private fun showGoogleAddress() {
        // Sets the text even when googleAddress is null, replacing any geo name just bound.
        binding.tvGeoName.setText(googleAddress)
    }

    /**
     * Holds the trimmed-down snapshot of the form plus one error flag per check; the pin-code flag
     * is true whenever isValidPinCode rejects the text, including when it is empty.
     */
    private data class AddressFormState(
        val firstName: String,
        val lastName: String,
        val houseNumber: String,
        val buildingNumber: String,
        val streetName: String,
        val area: String,
        val landmark: String,
        val geoName: String,
        val pinCode: String,
        val geolocation: GeoLocation,
        val geoNameError: Boolean,
        val houseNumberError: Boolean,
        val buildingNumberError: Boolean,
        val streetNameError: Boolean,
        val areaError: Boolean,
        val firstNameError: Boolean,
        val lastNameError: Boolean,
        val labelError: Boolean,
        val pinCodeError: Boolean,
    ) {
        // Name errors are computed but do not block submission.
        val isValid: Boolean
            get() =
                listOf(
                    geoNameError,
                    houseNumberError,
                    buildingNumberError,
                    streetNameError,
                    areaError,
                    labelError,
                    pinCodeError,
                ).none { it }
    }

    companion object {
        private const val TAG = "EditAddressBottomSheet"

        fun newInstance(
            addressId: String? = null,
            googleAddress: String? = null,
            label: String? = null,
            latitude: Double? = null,
            longitude: Double? = null,
            addAddress: Boolean = false,
            fromAddress: Boolean = false,
            fromPostalCode: String? = null,
            fromLocality: String? = null,
            savedAddressId: (String) -> Unit,
        ): EditAddressBottomSheet {
            // Values are written both to the arguments and to the fields. The fields cover use
            // before onCreate, and onCreate reloads them from the arguments, which also restore
            // them after recreation.
            return EditAddressBottomSheet().apply {
                arguments =
                    Bundle().apply {
                        putString("addressId", addressId)
                        putString("googleAddress", googleAddress)
                        putString("label", label)
                        putString("from_locality", fromLocality)
                        putString("from_postal_code", fromPostalCode)
                        putBoolean("add_address", addAddress)
                        putBoolean("from_address", fromAddress)
                        // Null coordinates are left out so onCreate's containsKey check can tell a
                        // missing value from a real one.
                        latitude?.let { putDouble("latitude", it) }
                        longitude?.let { putDouble("longitude", it) }
                    }
                this.addressId = addressId
                this.googleAddress = googleAddress
                this.label = label
                this.latitude = latitude
                this.longitude = longitude
                this.addAddress = addAddress
                this.fromAddress = fromAddress
                this.fromLocality = fromLocality
                this.fromPostalCode = fromPostalCode
                savedAddressCallback = savedAddressId
            }
        }
    }
}
