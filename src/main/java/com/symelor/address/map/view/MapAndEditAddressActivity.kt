/*
 * Lets the user pick an address point on a map. The map's position is turned into address text
 * through the view model, typed text is searched as place suggestions, and the device location can
 * recenter the map. A map callback calls reverseGeocode, the addressFromLocation observer shows
 * the result, geocodeAddress fills postalCode, locality and subLocality, and updateAddressState
 * passes them with the camera target to an EditAddressFragment. The location path runs
 * requestLocation, a permission check, a settings check, fetchCurrentLocation and then moveMapTo.
 * googleMap is set only inside getMapAsync callbacks, and the chosen address leaves through
 * finishWithResult.
 */
package com.symelor.address.map.view

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.content.IntentSender
import android.content.SharedPreferences
import android.content.res.ColorStateList
import android.location.Geocoder
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.doOnPreDraw
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.maps.model.LatLng as GmsLatLng
import com.google.android.libraries.places.widget.Autocomplete
import com.symelor.address.edit.view.EditAddressBottomSheet
import com.symelor.address.edit.view.EditAddressFragment
import com.symelor.core.utils.LatLng
import com.symelor.sharedui.activities.base.BaseActivity
import io.sentry.android.core.SentryLogcatAdapter
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import pub.devrel.easypermissions.EasyPermissions
import unnamed.ActivityMapAndEditAddressBinding
import unnamed.AddressCreationRoute
import unnamed.AddressDetails
import unnamed.AddressInjector
import unnamed.AddressStrings
import unnamed.Analytics
import unnamed.AppColors
import unnamed.CommonStrings
import unnamed.LocationDistanceUtils
import unnamed.LocationHelper
import unnamed.MapAddressArgs
import unnamed.MapAddressViewModel
import unnamed.MapAddressViewModelFactory
import unnamed.MapUtils
import unnamed.PermissionStrings
import unnamed.PlaceSuggestion
import unnamed.Resource
import unnamed.SchedulerProvider
import unnamed.SearchAddressAdapter
import unnamed.SearchAddressRoute
import unnamed.StringUtils
import unnamed.Task1
import unnamed.b5b
import unnamed.ete
import unnamed.fm2
import unnamed.fr7
import app.ui.util.gone
import app.ui.util.hideKeyboard
import unnamed.i
import unnamed.l91
import app.navigation.launch.launchForResult
import unnamed.onTextChanged
import unnamed.showErrorToast
import unnamed.showInfoToast
import unnamed.showToast
import unnamed.showToastRes
import unnamed.vc2
import app.ui.util.visible
import unnamed.vv5
import unnamed.x0c

/**
 * Implements EasyPermissions.PermissionCallbacks so location grants and denials arrive in
 * onPermissionsGranted and onPermissionsDenied. Implements EditAddressFragment.InteractionListener
 * so the embedded fragment can report a saved address through onAddressSaved.
 */
class MapAndEditAddressActivity : BaseActivity(), EasyPermissions.PermissionCallbacks,
    EditAddressFragment.InteractionListener {

    companion object {
        /**
         * Each code is matched in onActivityResult. ADDRESS_CHECK_SERVICABILITY_REQUEST_CODE is
         * used when launching AddressCreationRoute, SEARCH_ADDRESS_REQ_CODE when launching
         * SearchAddressRoute, LOCATION_SETTING_REQUEST_CODE for the settings resolution and
         * LOCATION_PERMISSION_REQUEST_CODE for EasyPermissions.
         */
        private const val AUTOCOMPLETE_REQUEST_CODE = 2
        private const val SEARCH_ADDRESS_REQ_CODE = 1001
        private const val LOCATION_SETTING_REQUEST_CODE = 1002
        private const val LOCATION_PERMISSION_REQUEST_CODE = 1003
        private const val LOCATION_REQUEST_CODE = 1004
        private const val ADDRESS_CHECK_SERVICABILITY_REQUEST_CODE = 3033

        private const val PERMISSION_GRANTED_EVENT = "Set_Address_Location_Granted"
        private const val LOCATION_DENIED_EVENT = "Set_Address_Location_Denied"
        private const val REQUESTED_LOCATION_MAP_EVENT = "Set_Address_Location_REQUESTED"
        private const val REQUEST_LOCATION_MAP_EVENT = "Set_Address_Locate_me"
        private const val PROCEED_CONFIRM_CLICK_MAP_EVENT = "Set_Address_Location_Input_field_clicked"

        /**
         * KEY_ADDRESS and KEY_SHORT_ADDRESS are read from the search screen's result. The other
         * keys are written into the Intent passed to finishWithResult.
         */
        private const val KEY_ADDRESS = "key_address"
        private const val KEY_SHORT_ADDRESS = "key_short_address"
        private const val KEY_ADDRESS_SELECTION_ID = "key_rc_checkout_address_selection_id"
        private const val KEY_ADDRESS_LATITUDE_ID = "key_rc_checkout_address_lat_id"
        private const val KEY_ADDRESS_LONGITUDE_ID = "key_rc_checkout_address_long_id"
        private const val KEY_SELECTED_ADDRESS_ID = "key_rc_checkout_new_address_id"
    }

    /**
     * These injected fields are filled by injector.inject(this) at the start of onCreate. Nothing
     * may read them before that call, and that includes the viewModel delegate, which reads
     * viewModelFactory.
     */
    @Inject
    lateinit var viewModelFactory: MapAddressViewModelFactory

    @Inject
    lateinit var locationHelper: LocationHelper

    @Inject
    lateinit var scheduler: SchedulerProvider

    @Inject
    lateinit var sharedPreferences: SharedPreferences

    @Inject
    lateinit var geocoder: Geocoder

    /**
     * Assigned in setupPlacesAdapter. The searchResults observer calls setItems on it, so
     * setupListeners must run before observeViewModel, as it does in onCreate.
     */
    private lateinit var searchAddressAdapter: SearchAddressAdapter
    private val activityTag = "MapActivity"

    /**
     * While false, setupMapAndLoad calls mapView.onCreate(null). A picked suggestion sets it to
     * true before calling setupMapAndLoad again, so the same MapView is not created twice.
     */
    private var mapStateRestored = false

    /**
     * Inflated on first access, which is setContentView in onCreate. Later uses reuse the same
     * views.
     */
    private val binding: ActivityMapAndEditAddressBinding by lazy {
        ActivityMapAndEditAddressBinding.inflate(layoutInflater)
    }

    // Skips one reverse geocode when the camera was moved to a known address
    private var cameraIdleEnabled = true
    private val injector by lazy { AddressInjector.getComponent() }

    private val viewModel: MapAddressViewModel by viewModels { viewModelFactory }

    /**
     * The intent extras are parsed once, and every reader sees the same route values.
     */
    private val routeArgs by lazy { MapAddressArgs(intent.extras) }
    /**
     * The search subscription and the location subscription are both passed to this through
     * i(disposables), and onDestroy calls disposables.e().
     */
    private val disposables by lazy { vc2() }
    /**
     * Accessing this before a getMapAsync callback has run throws. moveToLatLng checks
     * isInitialized, but the click listener and the observers read it directly.
     */
    private lateinit var googleMap: vv5
    /**
     * Null until updateAddressState gets past its early return. After that it holds the last
     * camera target, which onAddressSaved returns.
     */
    private var lastLatLng: LatLng? = null
    /**
     * Built on first use and reused for every settings check in requestLocation. It carries a
     * single LocationRequest with PRIORITY_HIGH_ACCURACY.
     */
    private val locationSettingsRequest: LocationSettingsRequest by lazy {
        LocationRequest().apply {
            H0(10 * 1000L)
            y0(5 * 1000L)
            a1(LocationRequest.PRIORITY_HIGH_ACCURACY)
        }.let {
            LocationSettingsRequest.Builder().addLocationRequest(it).build()
        }
    }

    /**
     * Created only once, on the first updateAddressState call that reaches the fragment branch.
     * Later calls update this instance instead of replacing it.
     */
    private var addressFragment: EditAddressFragment? = null
    /**
     * Goes true after the fragment commit. It is put into the bundle before the commit, so the new
     * fragment always receives false.
     */
    private var mapUpdated = false
    /**
     * Holds the delayed updateAddressState posted by moveMapTo. onDestroy clears it so that no
     * update runs against a destroyed activity.
     */
    private val addressStateHandler = Handler()

    private val loadingState: ete<Boolean> by lazy { b5b.H<Boolean>() }
    /**
     * The text watcher in setupListeners pushes each non-blank query into this, and the chain
     * built there subscribes to it.
     */
    private val queryFlow: ete<String> by lazy { b5b.H<String>() }

    override val logTag: String get() = activityTag

    /**
     * Called by the addressFromLocation observer and 2000 ms after moveMapTo. It always hides the
     * progress bar. It records the camera target, then checks with isNearby and a 0.1 threshold
     * whether that target is near the route coordinates. The fragment branch runs only when
     * routeArgs.fromAddress is true.
     */
    private fun updateAddressState() {
        binding.progressBarEditAddress.gone()
        // Example: when not editing and the addressId is "", it returns at once. When editing with
        // an empty id, it goes on.
        if (!routeArgs.isEditAddress && routeArgs.addressId.isEmpty()) return
        val cameraTarget = MapUtils.getCameraTarget(googleMap)
        lastLatLng = LatLng(cameraTarget.latitude, cameraTarget.longitude)
        val lastlatlng = LatLng(routeArgs.latitude, routeArgs.longitude)
        val presentAddress = LatLng(
            lastLatLng!!.latitude,
            lastLatLng!!.longitude
        )
        // When the target is near, the bundle keeps routeArgs.addressId and addAddress is false.
        // When it is far, addressId is null and addAddress is true, so the fragment treats the
        // point as a new address.
        val isPresentAddress = LocationDistanceUtils.isNearby(lastlatlng, presentAddress, 0.1)
        if (routeArgs.fromAddress) {
            val bundle = Bundle()
            bundle.putString("addressId", if (isPresentAddress) routeArgs.addressId else null)
            // The shown tvAddress text wins, and viewModel.address is used only when the view is
            // empty.
            bundle.putString(
                "googleAddress",
                if (binding.tvAddress.text.isNotEmpty()) binding.tvAddress.text.toString()
                else viewModel.address
            )
            // These values come from the latest geocodeAddress call. They stay "" when geocoding
            // has not yet found an address.
            bundle.putString("postalCode", postalCode)

            // Sublocality priority
            bundle.putString("locality",
                if (subLocality.isNotEmpty()) subLocality else locality)

            bundle.putDouble("latitude", lastLatLng!!.latitude)
            bundle.putDouble("longitude", lastLatLng!!.longitude)
            bundle.putBoolean("addAddress", !isPresentAddress)
            bundle.putBoolean("fromAddress", routeArgs.fromAddress)
            bundle.putBoolean("mapUpdated", mapUpdated)
            // The first pass commits a new fragment. Every later pass goes to the else branch and
            // calls updateAddress, which does nothing while addressFragment is null.
            if (!mapUpdated) {
                //avoiding adding fragment or updating when app state is saved or destroyed
                if (!supportFragmentManager.isStateSaved) {
                    addressFragment = EditAddressFragment()
                    addressFragment!!.arguments = bundle
                    supportFragmentManager.beginTransaction().replace(
                        binding.fragmentContainer.id,
                        addressFragment!!
                    ).addToBackStack(null).commit()
                    // When state is already saved, this line is skipped and mapUpdated stays
                    // false, so the next call tries to add the fragment again.
                    mapUpdated = true
                } else "Sorry some error occurred, please try again".showToast(this, 0)
            } else {
                addressFragment?.updateAddress(
                    if (binding.tvAddress.text.isNotEmpty()) binding.tvAddress.text.toString()
                    else viewModel.address,
                    viewModel.shortAddress,
                    lastLatLng!!.latitude,
                    lastLatLng?.longitude,
                    postalCode,
                    if (subLocality.isNotEmpty()) subLocality else locality
                )
            }
            binding.progressBarEditAddress.gone()
        }
    }

    /**
     * Written only by geocodeAddress. Each part becomes "" when the found address lacks it, and
     * all three keep their old values when no address is found or every attempt throws.
     */
    private var postalCode = ""
    private var locality = ""
    private var subLocality = ""


    private fun observeViewModel() {

        // Loading shows the spinner. Both an empty Success list and an Error end in showNoResults,
        // so the user sees the same message either way.
        viewModel.searchResults.observe(this) { dw ->
            when (dw) {
                is Resource.Loading -> {
                    binding.constrError.gone()
                    binding.progressSelectAddress.visible()
                }
                is Resource.Success -> {
                    if (dw.data.isEmpty()) {
                        showNoResults()
                    } else {
                        binding.layoutSearchResults.constraintSearchRv.visible()
                        searchAddressAdapter.setItems(dw.data)
                        binding.constrError.gone()
                        binding.progressSelectAddress.gone()
                    }
                }
                is Resource.Error -> {
                    showNoResults()
                }
            }
        }

        // The order matters here. Both strings are stored and shown first, then the address text
        // is geocoded by name to fill postalCode and locality, and only then does
        // updateAddressState build the bundle from those fresh values. Loading is ignored.
        viewModel.addressFromLocation.observe(this) { dw ->
            when (dw) {
                is Resource.Success -> {

                    viewModel.shortAddress = dw.data.shortAddress
                    viewModel.address = dw.data.address
                    binding.tvShortAddress.text = dw.data.shortAddress
                    binding.tvAddress.text = dw.data.address
                    geocodeAddress(address = viewModel.address)
                    updateAddressState()
                }
                is Resource.Loading -> {

                }
                is Resource.Error -> {
                    handleError(dw.error)
                }
            }
        }

        // When the address is serviceable, it launches AddressCreationRoute with the shown
        // address, the negated isSavedAddress flag and the camera target. The result returns to
        // the ADDRESS_CHECK_SERVICABILITY_REQUEST_CODE branch. Otherwise it shows the returned
        // message.
        viewModel.serviceability.observe(this) { dw ->
            when (dw) {
                is Resource.Success -> {
                    if (dw.data.isServiceable) {
                        Analytics.getInstance().logEventWithAttributes(
                            "AddrssCreationBottomSheet_Launched",
                            mapOf("Page" to "Map_Page")
                        )
                        val lastCamPos = MapUtils.getCameraTarget(googleMap)
                        val selectedPosition = LatLng(lastCamPos.latitude, lastCamPos.longitude)
                        AddressCreationRoute(
                            binding.tvAddress.text.toString(),
                            !routeArgs.isSavedAddress,
                            selectedPosition.latitude,
                            selectedPosition.longitude
                        ).launchForResult(this, ADDRESS_CHECK_SERVICABILITY_REQUEST_CODE)
                    } else {
                        dw.data.message.showInfoToast(getActivityContext())
                    }
                }
                is Resource.Loading -> {}
                is Resource.Error -> {
                    handleError(dw.error)
                }
            }
        }
    }


    /**
     * Called from onCreate with the route's address and again when a suggestion is picked. The map
     * callbacks are registered inside getMapAsync. The branch at the end runs right away, without
     * waiting for the map.
     */
    private fun setupMapAndLoad(selectedAddress: String?, selectedShortAddress: String?) {
        val mapView = binding.mapView
        if (!mapStateRestored) {
            mapView.onCreate(null)
        }
        mapView.getMapAsync { map ->
            googleMap = map

            map.e {
                loadingState.g(false)
                // Trace: showSelectedAddress sets the flag to false, the next callback sets it
                // back to true without a lookup, and the callbacks after that call reverseGeocode
                // again.
                if (cameraIdleEnabled) {
                    val lastCamPos = map.b().a().e.j0()
                    reverseGeocode(lastCamPos)
                } else {
                    cameraIdleEnabled = true
                }
            }
            map.g {
                loadingState.g(true)
            }

            map.f { loadingState.g(false) }

            map.d(20f)
            map.c(22f)
            // Default camera position before a location is known
            map.a(l91.a(GmsLatLng(19.112686, 72.859133)))
        }


        // Both strings must be non-empty. For example, an address with an empty short address
        // falls through to requestLocation.
        if (!selectedAddress.isNullOrEmpty() && !selectedShortAddress.isNullOrEmpty()) {
            showSelectedAddress(selectedAddress, selectedShortAddress)
        } else {
            requestLocation()
        }
    }

    /**
     * Called by EditAddressFragment. The result marks the selection as "CHECK_SERVICEABILITY" and
     * carries lastLatLng and the saved id.
     */
    override fun onAddressSaved(addressId: String) {
        finishWithResult(
            intent = Intent().putExtra(KEY_ADDRESS_SELECTION_ID, "CHECK_SERVICEABILITY")
                .putExtra(KEY_ADDRESS_LATITUDE_ID, lastLatLng?.latitude)
                .putExtra(KEY_ADDRESS_LONGITUDE_ID, lastLatLng?.longitude)
                .putExtra(KEY_SELECTED_ADDRESS_ID, addressId)
        )
    }

    private fun moveMapTo(latitude: Double, longitude: Double) {
        // The coordinates are geocoded first, so postalCode and locality are already set when the
        // delayed updateAddressState reads them.
        geocodeAddress(latitude, longitude)
        googleMap.a(l91.a(GmsLatLng(latitude, longitude)))
        binding.progressBarEditAddress.visible()
        // updateAddressState reads the camera target, so it runs 2000 ms after the move rather
        // than right away. The progress bar shown above is hidden there.
        addressStateHandler.postDelayed(::updateAddressState, 2000)
    }

    private fun showNoResults() {
        binding.progressSelectAddress.gone()
        binding.layoutSearchResults.constraintSearchRv.gone()
        binding.constrError.visible()
        // The message is formatted with viewModel.searchQuery, which is the last query that passed
        // the length check.
        binding.tvErrorMessage.text = getString(AddressStrings.noResultsFound, viewModel.searchQuery)
    }

    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
        Analytics.getInstance().logEvent(PERMISSION_GRANTED_EVENT)
        // With permission now held, requestLocation takes its settings-check branch.
        requestLocation()
    }

    private fun reverseGeocode(latLng: GmsLatLng) {
        with(viewModel) {
            // The result does not come back here. It arrives through the addressFromLocation
            // observer.
            fetchAddressFromLocation(latLng.latitude, latLng.longitude)
        }
    }

    private fun applyWhiteTheme() {
        // The layout colors stay as they are unless the "is_white_theme" preference is true, and a
        // missing preference counts as false.
        if (!this.sharedPreferences.getBoolean("is_white_theme", false)) return
        setLightStatusBar(this)
        binding.apply {
            clHeader.setBackgroundColor(fm2.c(getActivityContext(), AppColors.lightHeaderBackground))
            tvDeliverLocatioHeader.setTextColor(
                fm2.c(
                    getActivityContext(),
                    AppColors.lightHeaderText
                )
            )
            ivBack.setImageTintList(
                ColorStateList.valueOf(fm2.c(getActivityContext(), AppColors.lightHeaderIcon))
            )
        }
    }


    private fun setupPlacesAdapter() {
        // A picked suggestion is sent to the view model as an AddressDetails with mostly empty
        // fields, the flag true, the short and full address and zero coordinates. The map position
        // is found later by geocoding the name. Any exception is logged and shown as a generic
        // error toast.
        searchAddressAdapter = SearchAddressAdapter { placesAddress: PlaceSuggestion ->
            try {
                val addressFormattedDisplay = placesAddress.address
                val emptyLatLng = LatLng(0.0, 0.0)
                viewModel.onAddressSelected(
                    AddressDetails(
                        StringUtils.empty(),
                        StringUtils.empty(),
                        StringUtils.empty(),
                        StringUtils.empty(),
                        StringUtils.empty(),
                        StringUtils.empty(),
                        StringUtils.empty(),
                        true,
                        placesAddress.shortAddress,
                        addressFormattedDisplay,
                        StringUtils.empty(),
                        emptyLatLng,
                        StringUtils.empty()
                    )
                )

                binding.run {
                    mapGroup.visible()
                    editTextSearchArea.text.clear()
                    root.hideKeyboard()
                    layoutSearchResults.constraintSearchRv.gone()
                }
                mapStateRestored = true

                // The suggestion's address and short address go to showSelectedAddress. When the
                // short address is empty, this call falls back to requestLocation instead.
                setupMapAndLoad(placesAddress.address, placesAddress.shortAddress)
            } catch (e: Exception) {
                Analytics.getInstance().logException(e)
                CommonStrings.genericError.showToastRes(getActivityContext())
            }
        }
    }


    private fun setupListeners() {
        setupPlacesAdapter()

        // Non-blank text hides the map and feeds the query chain. Clearing the text brings the map
        // back and hides the results list.
        binding.editTextSearchArea.onTextChanged {
            if (it.isNotBlank()) {
                queryFlow.g(it)
                binding.mapGroup.gone()
            } else {
                binding.mapGroup.visible()
                binding.layoutSearchResults.constraintSearchRv.gone()
            }
        }

        // The lambdas require at least four characters, then clear the error view, store the query
        // and call searchPlaces. Example: "abc" never reaches searchPlaces, while "abcd" does. The
        // chain gets 1000 ms as its time argument.
        val iHaveItBySubject = queryFlow.f(1000, TimeUnit.MILLISECONDS).let {
            it.o(scheduler.mainThread())
                .A(scheduler.mainThread())
        }.k {
            it.length >= 4
        }.w({
            binding.constrError.gone()
            viewModel.searchQuery = it
            viewModel.searchPlaces()
        }, {
            // search errors are ignored
        })
        iHaveItBySubject.i(disposables)


        binding.layoutSearchResults.rvSearchAddress.adapter = searchAddressAdapter

        binding.ivBack.setOnClickListener { finish() }
        // When the pin's bottom margin is 0, it is set to the pin's own measured height. Example:
        // a 48 px pin gets bottomMargin 48, and a non-zero margin is left alone. The pin's layout
        // params must be ConstraintLayout.LayoutParams for the cast.
        binding.ivLocationMapPin.doOnPreDraw { view ->
            if (((view.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0) == 0) {
                view.layoutParams = (view.layoutParams as ConstraintLayout.LayoutParams).apply {
                    bottomMargin = view.measuredHeight
                }
            }
        }

        // The sheet gets the current camera target, the shown address and viewModel.shortAddress.
        // An empty route addressId is passed as null.
        binding.addressInputView.setOnClickListener {
            val selectedPosition = MapUtils.getCameraTarget(googleMap)
            val selectedPositionLatLng = LatLng(selectedPosition.latitude, selectedPosition.longitude)
            val address = binding.tvAddress.text.toString()
            val shortAddress = viewModel.shortAddress
            val latitude = selectedPositionLatLng.latitude
            val longitude = selectedPositionLatLng.longitude
            val addressId = routeArgs.addressId
            val editAddressBottomSheetInstance =
                EditAddressBottomSheet.newInstance(
                    addressId.takeIf { it.isEmpty().not() },
                    address,
                    shortAddress,
                    latitude,
                    longitude,
                    routeArgs.isEditAddress
                ) {}
            editAddressBottomSheetInstance.show(supportFragmentManager, "EditAddressBottomSheet")

            Analytics.getInstance()
                .logEvent(PROCEED_CONFIRM_CLICK_MAP_EVENT)
        }

        binding.ivLocateMe.setOnClickListener {
            Analytics.getInstance()
                .logEvent(REQUEST_LOCATION_MAP_EVENT)
            requestLocation()

        }
    }


    /**
     * Denial only shows a toast and logs the event. The user can try again through the locate-me
     * button.
     */
    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        "Permission denied".showErrorToast(getActivityContext())
        Analytics.getInstance().logEvent(LOCATION_DENIED_EVENT)
    }

    private fun requestLocationPermission() {
        // The result comes back through onRequestPermissionsResult, which passes it to
        // EasyPermissions, and that calls onPermissionsGranted or onPermissionsDenied.
        EasyPermissions.requestPermissions(
            this, getActivityContext().getString(PermissionStrings.locationRationale),
            LOCATION_PERMISSION_REQUEST_CODE, Manifest.permission.ACCESS_FINE_LOCATION
        )
    }

    private fun requestLocation() {
        // Without permission it asks for it and logs the event. With permission it checks the
        // location settings against locationSettingsRequest and sends the answer to
        // handleLocationSettingsResponse.
        if (!EasyPermissions.hasPermissions(getActivityContext(), Manifest.permission.ACCESS_FINE_LOCATION)) {
            Analytics.getInstance()
                .logEvent(REQUESTED_LOCATION_MAP_EVENT)
            requestLocationPermission()
        } else {
            //check location settings before fetching the current location
            fr7.b(getActivityContext()).x(locationSettingsRequest)
                .b { handleLocationSettingsResponse(it) }
        }
    }

    /**
     * When response.q() is true, the current location is fetched. Otherwise, if the value from l()
     * is an x0c, its e is called with this activity and LOCATION_SETTING_REQUEST_CODE.
     * onActivityResult answers RESULT_OK by calling requestLocation again. A SendIntentException
     * is only logged.
     */
    private fun handleLocationSettingsResponse(response: Task1<*>) {
        try {
            if (response.q()) {
                //fetch current location
                fetchCurrentLocation()
            } else {
                response.l().let {
                    if (it is x0c) it.e(
                        this,
                        LOCATION_SETTING_REQUEST_CODE
                    )
                }
            }
        } catch (e: IntentSender.SendIntentException) {
            SentryLogcatAdapter.e(getLogTag(), "Loc error:", e)
        }
    }

    /**
     * Reached only through handleLocationSettingsResponse, which requestLocation calls only after
     * hasPermissions returns true. Each emitted location goes to moveToLatLng, errors are logged,
     * and the subscription is kept in disposables.
     */
    @SuppressLint("MissingPermission")
    private fun fetchCurrentLocation() {
        locationHelper.requestLocationUpdates()
        locationHelper.getLocationObservable()
            .D({
                moveToLatLng(it.latitude, it.longitude)
            }, {
                SentryLogcatAdapter.e(getLogTag(), "err", it)
            }).apply {
                i(disposables)
            }
    }

    private fun moveToLatLng(latitude: Double, longitude: Double) {
        // Locations that arrive before googleMap is set are dropped, not queued.
        if (this::googleMap.isInitialized) {
            moveMapTo(latitude, longitude)
        }
    }

    /**
     * Returns at once for a null or empty address. Otherwise it shows both texts and resolves the
     * address name to coordinates through MapUtils before waiting for the map. A lookup failure is
     * logged, shows a generic toast and skips the map move.
     */
    private fun showSelectedAddress(selectedAddress: String?, selectedShortAddress: String?) {
        if (selectedAddress.isNullOrEmpty()) {
            return
        }
        binding.tvAddress.setText(selectedAddress)
        binding.tvShortAddress.setText(selectedShortAddress)
        if (selectedShortAddress != null) {
            viewModel.shortAddress = selectedShortAddress
        }
        try {
            val address = MapUtils.getAddressFromName(selectedAddress, getActivityContext())
            binding.mapView.getMapAsync {
                googleMap = it
                // Disarmed only when the camera moves, so the reverse geocode from the map.e
                // callback that follows does not replace the selected address.
                cameraIdleEnabled = false
                // A route coordinate of exactly 0.0 counts as absent, and each axis falls back on
                // its own. For example, latitude 0.0 with longitude 72.8 uses the geocoded
                // latitude and 72.8.
                // Route coordinates apply only to the route's own address.
                val useRoute = selectedAddress == routeArgs.address
                moveMapTo(
                    if (!useRoute || routeArgs.latitude == 0.0) address.latitude else routeArgs.latitude,
                    if (!useRoute || routeArgs.longitude == 0.0) address.longitude else routeArgs.longitude
                )
            }
        } catch (e: Exception) {
            Analytics.getInstance().logException(e)
            CommonStrings.genericError.showToastRes(getActivityContext())
        }

    }


    /**
     * Results other than RESULT_OK are ignored for every handled code, and unknown codes go to
     * super. The autocomplete branch only logs the returned status.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            LOCATION_SETTING_REQUEST_CODE -> {
                when (resultCode) {
                    RESULT_OK -> requestLocation()
                }
            }
            AUTOCOMPLETE_REQUEST_CODE -> {
                data?.let {
                    val status = Autocomplete.getStatusFromIntent(it)
                    Log.i(getLogTag(), status.y0().toString())
                }
            }
            SEARCH_ADDRESS_REQ_CODE -> when (resultCode) {
                RESULT_OK -> {
                    data?.let {
                        // With no extras, both values are null and showSelectedAddress returns
                        // early.
                        showSelectedAddress(it.extras?.getString(KEY_ADDRESS, ""), it.extras?.getString(KEY_SHORT_ADDRESS, ""))
                    }
                }
            }
            // Only the selection id is forwarded. When data is null, the extra is null.
            ADDRESS_CHECK_SERVICABILITY_REQUEST_CODE -> when (resultCode) {
                RESULT_OK -> {
                    val intent =
                        Intent().putExtra(
                            KEY_ADDRESS_SELECTION_ID,
                            (data?.extras?.getString(KEY_ADDRESS_SELECTION_ID, ""))
                        )
                    finishWithResult(
                        intent = intent
                    )
                }
            }
            LOCATION_REQUEST_CODE -> {
                when (resultCode) {
                    RESULT_OK -> {
                        // On RESULT_OK this opens the search screen, and its result comes back to
                        // the SEARCH_ADDRESS_REQ_CODE branch.
                        SearchAddressRoute().launchForResult(
                            this,
                            SEARCH_ADDRESS_REQ_CODE
                        )

                    }
                }
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }

    }

    override fun onBackPressed() {
        // Calls finish directly, so entries added by addToBackStack are not popped one by one.
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so the injected fields and the viewModel factory
        // are ready for everything below. setupListeners must come before setupMapAndLoad and
        // observeViewModel, because it creates the adapter.
        injector.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setupListeners()
        setupMapAndLoad(routeArgs.address, routeArgs.shortAddress)
        observeViewModel()
        applyWhiteTheme()
    }

    // Retries only when the geocoder throws
    private fun geocodeAddress(
        latitude: Double? = null,
        longitude: Double? = null,
        address: String? = null,
        retryCount: Int = 3
    ) {
        // When both coordinates are given, the lookup is by location; otherwise a non-null address
        // is looked up by name. Example: two throws and then a result sets the fields on the third
        // attempt. A null result returns at once without retrying.
        repeat(retryCount) {
            try {
                val foundAddress = when {
                    latitude != null && longitude != null -> {
                        geocoder.getFromLocation(
                            latitude,
                            longitude,
                            1
                        )?.firstOrNull()
                    }
                    address != null -> {
                        geocoder.getFromLocationName(address, 1)?.firstOrNull()
                    }
                    else -> null
                }
                foundAddress?.let {
                    postalCode = it.postalCode ?: ""
                    locality = it.locality ?: ""
                    subLocality = it.subLocality ?: ""
                }
                return
            } catch (e: Exception) {
                Analytics.getInstance().logException(e)
            }

        }
    }

    override fun onDestroy() {
        // The pending updateAddressState is removed first, so it cannot run on the destroyed map.
        // Then the MapView is destroyed and the subscriptions are ended.
        addressStateHandler.removeCallbacksAndMessages(null)
        binding.mapView.onDestroy()
        disposables.e()
        super.onDestroy()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        // The MapView receives each lifecycle call of this activity.
        binding.mapView.onLowMemory()
    }

    override fun onPause() {
        // onPause and onStop call the MapView before super, while onStart and onResume call it
        // after super.
        binding.mapView.onPause()
        super.onPause()

    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // EasyPermissions turns this result into the onPermissionsGranted or onPermissionsDenied
        // calls on this activity.
        EasyPermissions.onRequestPermissionsResult(
            requestCode,
            permissions,
            grantResults, this
        )
    }

    override fun onResume() {
        super.onResume()
        binding.mapView.onResume()
    }

    override fun onStart() {
        super.onStart()
        binding.mapView.onStart()
    }

    override fun onStop() {
        binding.mapView.onStop()
        super.onStop()
    }
}
