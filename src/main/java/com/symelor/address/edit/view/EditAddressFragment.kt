/*
 * Shows a form for editing one saved address, identified by the id passed to newInstance, and
 * saves the edited result. When the view is created, input listeners are set up and the view model
 * is observed before the address is loaded. A successful load fills the fields and rebuilds the
 * held place with its coordinates. Saving first checks every field and shows all the errors
 * together, and only then sends a FullAddress. A successful save reports the selected address id
 * to the host listener.
 */
package com.symelor.address.edit.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import app.modules.address.R
import app.address.databinding.EditAddressBinding
import address.edit.di.EditAddressComponentHolder
import app.address.model.PartialAddressUiModel
import app.address.viewmodel.AddressViewModel
import app.address.viewmodel.AddressViewModelFactory
import analytics.AnalyticsHolder
import app.extensions.isEmail
import app.extensions.isValidPinCode
import app.extensions.orFalse
import app.extensions.toast
import app.network.ErrorHandler
import app.network.Result
import app.ui.base.BaseFragment
import app.ui.util.clearsErrorOn as clearErrorOnChange
import app.ui.util.getString as getTrimmedText
import app.ui.util.hideKeyboard
import app.ui.util.onDone
import app.ui.util.addTextChangedListener as watchText
import com.symelor.core.utils.LatLng
import com.symelor.data.address.ui.PlaceUiModel
import com.symelor.data.repository.model.FullAddress
import javax.inject.Inject

class EditAddressFragment : BaseFragment() {
	private lateinit var binding: EditAddressBinding
	// Picked place with its coordinates; kept across instance state saves
	private var geolocation: PlaceUiModel? = null
	private val tag = "EditTimingsFragment"

	companion object {
		/**
		 * The id is stored in the arguments bundle so that addressId can read it back after the
		 * fragment is recreated.
		 */
		fun newInstance(
			addressId: String
		): EditAddressFragment {
			val fragment = EditAddressFragment()
			fragment.arguments = bundleOf("args_address_id" to addressId)
			return fragment
		}
	}

	/**
	 * This is resolved on first use, which is the inject call in onAttach.
	 */
	private val registrar by lazy { EditAddressComponentHolder.get() }

	@Inject
	lateinit var vmFactory: AddressViewModelFactory

	/**
	 * Reading this throws if the fragment was built without newInstance. It is read lazily, so the
	 * check happens at the first load or save and not at construction.
	 */
	private val addressId by lazy { arguments?.getString("args_address_id") ?: throw RuntimeException("Must call through newInstance") }

	/**
	 * The factory is only used when viewModel is first accessed. Because onAttach injects
	 * vmFactory before any view callback touches viewModel, the factory is already set by then.
	 */
	private val viewModel: AddressViewModel by viewModels { vmFactory }

	private fun loadAddress() {
		viewModel.fetchAddress(addressId)
	}

	private fun restoreGeolocation(bundle: Bundle) {
		// The safe cast returns null if the key is missing, so the place simply stays unset.
		geolocation = bundle.getSerializable("save_geolocation") as? PlaceUiModel
	}

	private fun populateFields(address: PartialAddressUiModel) {
		// This replaces any place restored from saved state, because a load result that arrives
		// later overwrites it.
		geolocation = PlaceUiModel(address.googleAddress, latitude = address.location.latitude, longitude = address.location.longitude)
		binding.etGeolocation.setText(address.googleAddress)
		binding.etFlatHouseNumber.setText(address.flatNumber)
		binding.etBuildingSocietyName.setText(address.buildingName)
		binding.etStreetName.setText(address.streetName)
		binding.etLocalityName.setText(address.localityName)
		binding.etLandmark.setText(address.landmark)
		binding.etPinCode.setText(address.pinCode)
		binding.addressLabel.setLabel(address.label)
		// The member name fields are shown only when the loaded address has no member name yet.
		// This matches the rule used during validation.
		binding.groupMemberDataPoints.visibility = if (!address.isMemberNameAvailable) View.VISIBLE else View.GONE
	}

	private fun observeViewModel() {
		viewModel.addressLiveData.observe(viewLifecycleOwner) { result ->
			when (result) {
				// A null value updates nothing.
				null -> return@observe
				is Result.Progress -> {
					// Both observers drive the same button and spinner. While a request is
					// loading, the save button is hidden and the progress bar is shown.
					binding.btnSave.visibility = if (result.loading) View.GONE else View.VISIBLE
					binding.pbCircular.visibility = if (result.loading) View.VISIBLE else View.GONE
				}
				is Result.Success -> {
					populateFields(result.data)
					// "Old" is "Yes" when the loaded flat number is non-empty. For example, "12B"
					// gives "Yes" and "" gives "No".
					AnalyticsHolder.instance.trackEvent(
						"Edit Address",
						mapOf("Old" to if (result.data.flatNumber.isEmpty()) "No" else "Yes")
					)
				}
				is Result.Failure -> {
					ErrorHandler.handleApiError(context, result.e)
				}
			}
		}
		viewModel.selectedAddressIdLiveData.observe(viewLifecycleOwner) { result ->
			when (result) {
				is Result.Progress -> {
					binding.btnSave.visibility = if (result.loading) View.GONE else View.VISIBLE
					binding.pbCircular.visibility = if (result.loading) View.VISIBLE else View.GONE
				}
				is Result.Success -> {
					// Between onAttach and onDetach the listener is non-null, because onAttach
					// throws otherwise. The activity-result fallback therefore runs only when no
					// listener is attached.
					listener?.onAddressSelected(result.data)
						?: setResultAndFinish(
							data = Intent().putExtra("key_rc_checkout_address_selection_id", result.data)
						)
				}
				is Result.Failure -> {
					ErrorHandler.handleApiError(context, result.e)
				}
			}
		}
	}

	private fun setupInputListeners() {
		binding.etFlatHouseNumber.clearErrorOnChange(binding.tilFlatHouseNumber)
		binding.etBuildingSocietyName.clearErrorOnChange(binding.tilBuildingSocietyName)
		binding.etStreetName.clearErrorOnChange(binding.tilStreetName)
		binding.etLocalityName.clearErrorOnChange(binding.tilLocalityName)
		binding.btnSave.setOnClickListener { validateAndSave() }
		// The optional hint stays visible while the field is blank and hides as soon as text is
		// entered.
		binding.etLandmark.watchText { binding.tvOptional.visibility = if (it.isBlank()) View.VISIBLE else View.GONE }
		binding.edtMail.watchText { binding.tvMailOptional.visibility = if (it.isBlank()) View.VISIBLE else View.GONE }

		binding.etLandmark.onDone {
			binding.etLandmark.hideKeyboard()
			// Posting queues the scroll on the view's message queue, so it runs after the keyboard
			// hide call and the current event have finished.
			binding.etLandmark.post {
				binding.scrollView.fullScroll(View.FOCUS_DOWN)
			}
		}
	}

	private fun validateAndSave() {
		val name:String=binding.edtName.getTrimmedText()
		val lastName:String=binding.edtLastName.getTrimmedText()
		val mail:String=binding.edtMail.getTrimmedText()
		val geoLocation = binding.etGeolocation.getTrimmedText()
		val flatHouseNumber = binding.etFlatHouseNumber.getTrimmedText()
		val buildingSocietyName = binding.etBuildingSocietyName.getTrimmedText()
		val streetName = binding.etStreetName.getTrimmedText()
		val localityName = binding.etLocalityName.getTrimmedText()
		val landmark = binding.etLandmark.getTrimmedText()
		val label: String = binding.addressLabel.getLabel()
		val geolocation = this.geolocation
		// When no place is held, the method does nothing at all: no field errors are set and
		// nothing is saved.
		if (geolocation != null) {
			val pinCode: String = binding.etPinCode.getTrimmedText()
			val geolocationBlank = geoLocation.isEmpty()
			val flatHouseNumberBlank = flatHouseNumber.isEmpty()
			val buildingSocietyNameBlank = buildingSocietyName.isEmpty()
			val streetNameBlank = streetName.isEmpty()
			val localityNameBlank = localityName.isEmpty()
			val invalidPinCode = !pinCode.isValidPinCode()
			// Member names are only required when the loaded address has none yet
			val isMemberNameAvailable = viewModel.addressLiveData.value
				?.let {
					it as? Result.Success
				}
				?.data
				?.isMemberNameAvailable
				.orFalse()
			val memberNameMissing = !isMemberNameAvailable && name.isEmpty()
			val memberLastNameMissing = !isMemberNameAvailable && lastName.isEmpty()
			// An empty mail is allowed. A value such as "abc" is non-blank and fails isEmail, so
			// it is flagged.
			val invalidMail = mail.isNotBlank() && !mail.isEmail()
			val labelMissing = label.isEmpty()
			binding.etGeolocation.error = if (geolocationBlank) requireContext().getString(R.string.cannot_be_empty) else null
			binding.etFlatHouseNumber.error = if (flatHouseNumberBlank) requireContext().getString(R.string.cannot_be_empty) else null
			binding.etBuildingSocietyName.error = if (buildingSocietyNameBlank) requireContext().getString(R.string.cannot_be_empty) else null
			binding.etStreetName.error = if (streetNameBlank) requireContext().getString(R.string.cannot_be_empty) else null
			binding.etLocalityName.error = if (localityNameBlank) requireContext().getString(R.string.cannot_be_empty) else null
			// A missing label has no field to mark, so it is reported with a toast instead.
			if(labelMissing){
				val msg = requireContext().getString(R.string.invalid_address_label)
				msg.toast(requireContext())
			}
			binding.edtName.error = if(memberNameMissing) requireContext().getString(R.string.cannot_be_empty) else null
			binding.edtLastName.error = if(memberLastNameMissing) requireContext().getString(R.string.cannot_be_empty) else null
			binding.edtMail.error = if(invalidMail) requireContext().getString(R.string.invalid_email_id) else null
			binding.etPinCode.error = if (invalidPinCode) getString(R.string.invalid_pin_code) else null
			// Every error is assigned before this check, so one tap shows all problems together.
			// For example, a blank street and a bad pin code are flagged at the same time.
			val hasErrors = listOf(geolocationBlank, flatHouseNumberBlank, buildingSocietyNameBlank, streetNameBlank, localityNameBlank, labelMissing, invalidPinCode, memberNameMissing,memberLastNameMissing,invalidMail).any { it }
			if (hasErrors)
				return
			// The name, mail and last name are passed positionally in this order after the
			// address. The coordinates come from the held place, not from the text in the
			// geolocation field.
			viewModel.saveAddress(
				FullAddress(
					uid = addressId,
					flatNumber = flatHouseNumber,
					buildingName = buildingSocietyName,
					streetName = streetName,
					localityName = localityName,
					landmark = landmark,
					status = "ACTIVE",
					googleAddress = geoLocation,
					label = label,
					location = LatLng(latitude = geolocation.latitude, longitude = geolocation.longitude),
					pinCode = pinCode
				),
				name,mail,lastName
			)
		}
	}

	interface AddressListener {
		fun onAddressSelected(addressId: String)
	}

	private var listener: AddressListener? = null

	override fun onAttach(context: Context) {
		// Injection runs before super.onAttach, so vmFactory is set before anything can create the
		// view model.
		registrar.inject(this)
		super.onAttach(context)
		// The host activity is checked before the parent fragment. If neither implements
		// AddressListener, attaching fails immediately.
		listener = when {
			context is AddressListener -> context
			parentFragment is AddressListener -> parentFragment as AddressListener
			else -> throw RuntimeException("AddressListener not implemented")
		}
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		super.onCreateView(inflater, container, savedInstanceState)
		binding = EditAddressBinding.inflate(inflater, container, false)
		return binding.root
	}

	override val screenName: String get() = tag

	override fun onDetach() {
		// The listener is cleared so the fragment does not hold the host after detaching.
		listener = null
		super.onDetach()
	}

	override fun onSaveInstanceState(outState: Bundle) {
		super.onSaveInstanceState(outState)
		// The held place must be Serializable to go into the bundle. It is written after super so
		// it sits alongside the base state.
		outState.putSerializable("save_geolocation", geolocation)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		setupInputListeners()
		observeViewModel()
		loadAddress()
		// The restore runs after loadAddress has started. If the load succeeds afterwards,
		// populateFields replaces the restored place.
		if (savedInstanceState != null) {
			restoreGeolocation(savedInstanceState)
		}
	}
}
