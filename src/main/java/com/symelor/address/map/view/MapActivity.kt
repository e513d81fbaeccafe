/*
 * Lets the user pick an address location by panning a map under a fixed center pin, then either
 * hands the center coordinates to the view model or saves a full address through it. Location
 * permission, a settings check and a device location stream move the camera, and each time the
 * camera comes to rest its center is sent to the view model, which reports the resolved address,
 * save progress and suggestion outcomes back through observed results. Camera move events push
 * loading flags through an Rx subject that toggles the confirm button and progress bar. The
 * pendingCenter flag is shared between the camera idle listener and the searched-address result,
 * so a jump to a searched place skips one coordinate update.
 */
package com.symelor.address.map.view

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.IntentSender
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.doOnPreDraw
import androidx.core.view.marginBottom
import androidx.core.view.updateLayoutParams
import app.res.id.StringResources
import address.components.AddressComponentHolder
import app.address.databinding.MapBinding
import address.map.di.MapActivityInjector
import app.places.viewmodel.PlacesViewModel
import app.places.viewmodel.PlacesViewModelFactory
import analytics.AnalyticsHolder
import app.extensions.addTo as addToComposite
import app.extensions.getEmptyString
import app.extensions.toast
import app.extensions.toastDebug
import app.extensions.toastResource
import app.network.ErrorHandler
import app.network.Result
import address.navigation.CreateAddress
import address.navigation.Map as MapAddress
import address.navigation.Map as MapArguments
import address.navigation.PlacesAPI as PlacesApiAddress
import app.navigation.launch.launchForResult
import app.ui.base.BaseActivity
import app.ui.util.gone
import app.ui.util.hideKeyboard
import app.ui.util.invisible
import app.ui.util.visible
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.widget.Autocomplete
import com.symelor.core.utils.LocationFacade
import com.symelor.core.utils.LatLng as SimpleLatLng
import com.symelor.core.utils.geocodeAddress
import com.symelor.core.utils.getCenterLatLng
import com.symelor.data.repository.model.FullAddress
import javax.inject.Inject
import pub.devrel.easypermissions.EasyPermissions

/**
 * Implements EasyPermissions callbacks so the location permission flow can resume fetching the
 * location once the user answers the prompt.
 */
class MapActivity :
    BaseActivity(),
    EasyPermissions.PermissionCallbacks {

    private val tag: String = "MapActivity"

    private val binding by lazy {
        MapBinding.inflate(
            layoutInflater
        )
    }

    @Inject lateinit var viewModelFactory: PlacesViewModelFactory
    @Inject lateinit var locationHelper: LocationFacade

    private val lifecycleObserver: MapActivityInjector by lazy { AddressComponentHolder.mapComponent }
    /**
     * The factory is read lazily on first access, which happens in observeViewModel after
     * injection has already run.
     */
    private val viewModel: PlacesViewModel by viewModels { viewModelFactory }

    /**
     * Assigned only inside getMapAsync callbacks; fetchLastLocation and saveAddress check
     * isInitialized before using it.
     */
    private lateinit var googleMap: GoogleMap
    /**
     * True means the next camera idle sends the map center to the view model; a false value
     * suppresses exactly one such update and is then reset to true.
     */
    private var pendingCenter = true

    private val intentExtras by lazy { MapArguments(intent.extras) }

    /**
     * A PublishSubject delivers only to current subscribers; observeViewModel subscribes before
     * the map callbacks can emit.
     */
    private val loadingSubject: io.reactivex.subjects.Subject<Boolean> by lazy { io.reactivex.subjects.PublishSubject.create<Boolean>() }

    private val disposables: io.reactivex.disposables.CompositeDisposable by lazy { io.reactivex.disposables.CompositeDisposable() }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so viewModelFactory and locationHelper exist before
        // anything reads them.
        lifecycleObserver.inject(this)
        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        setupClickListeners()
        setupMap()
        observeViewModel()

        // Called last, so the map and observers are ready before a location can arrive.
        fetchLocation()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // EasyPermissions reads the grant results and calls onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        "Permission denied".toastDebug(context)
        analyticsLogEvent("Set_Address_Location_Denied")
    }

    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        analyticsLogEvent("Set_Address_Location_Granted")
        // Runs the whole flow again; with permission held it proceeds to the location settings
        // check.
        fetchLocation()
    }

    private fun requestLocationPermission() {
        EasyPermissions.requestPermissions(
            this,
            context.getString(StringResources.location_permission_rationale),
            REQUEST_LOCATION_PERMISSION,
            Manifest.permission.ACCESS_FINE_LOCATION
        )
    }

    private fun observeViewModel() {
        // On success the long address fills the label, and the short address is kept in the view
        // model for saveAddress to use.
        viewModel.placeDetails.observe(this) { result ->
            when (result) {
                is Result.Success -> {
                    binding.tvLoaction.text = result.data.longAddress
                    viewModel.currentLocation = result.data.shortAddress
                    setLoading(false)
                }

                is Result.Progress -> setLoading(result.loading)

                is Result.Failure -> ErrorHandler.handleApiError(context, result.e)
            }
        }
        viewModel.addressSaved.observe(this) { result ->
            when (result) {
                is Result.Progress -> {
                    binding.btnConfirm.invisible()
                    binding.progress.visible()
                    binding.root.hideKeyboard()
                }

                is Result.Success -> {
                    binding.btnConfirm.visible()
                    binding.progress.gone()
                    "Address added successfully".toast(context)
                    setResultAndFinish()
                }

                is Result.Failure -> {
                    binding.btnConfirm.visible()
                    binding.progress.gone()
                    ErrorHandler.handleApiError(context, result.e)
                }
            }
        }
        // When the result allows it, the creation screen opens with the current map center and
        // label text; createNewCart is the inverse of checkLocation, and its result returns as
        // REQUEST_SAVE_ADDRESS.
        viewModel.suggestions.observe(this) { result ->
            when (result) {
                is Result.Success -> {
                    val address = result.data
                    if (address.allowed) {
                        analyticsLogCleverTap(
                            "AddrssCreationBottomSheet_Launched",
                            mapOf("Page" to "Map_Page")
                        )

                        val latLng = googleMap.getCenterLatLng()
                        val simpleLatLng = SimpleLatLng(latLng.latitude, latLng.longitude)
                        val locationString = binding.tvLoaction.text.toString()
                        // navigate to create
                        CreateAddress(
                            addressText = locationString,
                            createNewCart = !intentExtras.checkLocation,
                            lat = simpleLatLng.latitude,
                            lng = simpleLatLng.longitude
                        ).launchForResult(this@MapActivity, REQUEST_SAVE_ADDRESS)
                    } else {
                        address.serverMessage?.toast(context)
                    }
                }

                is Result.Progress -> {
                    setLoading(result.loading)
                }

                is Result.Failure -> {
                    ErrorHandler.handleApiError(context, result.e)
                }
            }
        }
        // The error handler resets loading to false; the subscription is held in disposables until
        // onDestroy.
        loadingSubject.subscribe(::setLoading) { setLoading(false) }
            .addToComposite(disposables)
    }

    private fun setupMap() {
        with(binding.map) {
            // MapView needs the activity lifecycle forwarded to it; passing null restores no saved
            // map state.
            onCreate(null)
            getMapAsync { googleMapInstance ->
                googleMap = googleMapInstance
                with(googleMapInstance) {
                    setOnCameraIdleListener {
                        loadingSubject.onNext(false)
                        // Example: after a searched address moves the camera with pendingCenter
                        // false, that idle only sets the flag back to true; the next user pan then
                        // sends its center to the view model.
                        if (pendingCenter) updateSelectedLocation(projection.visibleRegion.latLngBounds.center) else pendingCenter = true
                    }

                    setOnCameraMoveStartedListener { loadingSubject.onNext(true) }

                    setOnCameraMoveCanceledListener { loadingSubject.onNext(false) }

                    // Zoom is clamped between 15 and 20, so the user cannot zoom out past street
                    // level.
                    setMinZoomPreference(15.0f)
                    setMaxZoomPreference(20.0f)

                    // A fixed starting position used until a device location or a searched address
                    // moves the camera.
                    moveCamera(CameraUpdateFactory.newLatLng(LatLng(19.112686, 72.859133)))
                }
            }
        }
    }

    private fun fetchLocation() {
        // Without permission, the method requests it and returns; onPermissionsGranted calls it
        // again later.
        if (!EasyPermissions.hasPermissions(context, Manifest.permission.ACCESS_FINE_LOCATION)) {
            analyticsLogEvent("Set_Address_Location_REQUESTED")
            requestLocationPermission()
            return
        }

        val settingsClient = LocationServices.getSettingsClient(context)
        // Success goes straight to fetchLastLocation; a resolvable failure shows the system
        // dialog, whose answer arrives as REQUEST_CHECK_SETTINGS; other failures do nothing.
        val task = settingsClient.checkLocationSettings(locationSettingsRequest)

        task.addOnCompleteListener { completed ->
            if (completed.isSuccessful) {
                fetchLastLocation()
                return@addOnCompleteListener
            }
            try {
                val exception = completed.exception
                if (exception is ResolvableApiException) {
                    // Show the dialog by calling startResolutionForResult(), and check the
                    // result in onActivityResult().
                    exception.startResolutionForResult(
                        this@MapActivity,
                        REQUEST_CHECK_SETTINGS
                    )
                }
            } catch (sie: IntentSender.SendIntentException) {
                // A failure to show the resolution dialog is only logged.
                Log.e(tag, "Loc error:", sie)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        binding.map.onStart()
    }

    override fun onResume() {
        super.onResume()
        binding.map.onResume()
    }

    override fun onPause() {
        // Teardown callbacks reach the map before super, the reverse of the startup callbacks.
        binding.map.onPause()
        super.onPause()
    }

    override fun onStop() {
        binding.map.onStop()
        super.onStop()
    }

    override fun onDestroy() {
        binding.map.onDestroy()
        // Cancels the loading subscription and every location subscription added by
        // fetchLastLocation.
        disposables.dispose()
        super.onDestroy()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        binding.map.onLowMemory()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // The status from the places result is only logged.
            REQUEST_PLACES_ADDRESS -> if (data != null) {
                val status = Autocomplete.getStatusFromIntent(data)
                Log.i(
                    tag,
                    status.statusMessage.toString()
                )
            }

            REQUEST_SEARCH_LOCATION -> if (resultCode == Activity.RESULT_OK) {
                // A successful search opens the map screen again, and its result comes back under
                // REQUEST_SET_LOCATION.
                MapAddress().launchForResult(this, REQUEST_SET_LOCATION)
            }

            REQUEST_SAVE_ADDRESS -> if (resultCode == RESULT_OK) {
                // Passes the selected address id from the creation screen back to this screen's
                // caller.
                setResultAndFinish(
                    data = Intent().putExtra(
                        "key_rc_checkout_address_selection_id",
                        data?.extras!!.getString("key_rc_checkout_address_selection_id", "")
                    )
                )
            }

            REQUEST_SET_LOCATION -> if (resultCode == RESULT_OK && data != null) {
                // The full address goes to the label and the short one to the view model; an empty
                // or missing full address leaves the screen unchanged.
                val address = data.extras!!.getString("key_address", "")
                val shortAddress = data.extras!!.getString("key_short_address", "")
                if (address.isNullOrEmpty()) return
                binding.tvLoaction.text = address
                viewModel.currentLocation = shortAddress
                try {
                    // If geocoding throws, the exception is logged and an error toast is shown; a
                    // null location leaves the camera where it is.
                    val location = geocodeAddress(address, context)
                    binding.map.getMapAsync { googleMapInstance ->
                        googleMap = googleMapInstance
                        if (location != null) {
                            // Cleared before the move so the idle event from this jump does not
                            // replace the searched address with a coordinate lookup.
                            pendingCenter = false
                            moveCameraOf(location.latitude, location.longitude)
                        }
                    }
                } catch (e: Exception) {
                    analyticsLogException(e)
                    StringResources.error_occurred.toastResource(context)
                }
            }

            REQUEST_CHECK_SETTINGS -> if (resultCode == Activity.RESULT_OK) {
                fetchLocation()
            }

            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    private fun fetchLastLocation() {
        // Every emission recenters the camera once the map is ready and is dropped before that;
        // each call adds a new subscription that is held until onDestroy.
        locationHelper.startUpdates()
        val selectedLatlang = locationHelper.observeLocation()
            .subscribe(
                {
                    if (::googleMap.isInitialized) {
                        moveCameraOf(it.latitude, it.longitude)
                    }
                }, { Log.e(tag, "err", it) }
            )
        selectedLatlang.addToComposite(disposables)
    }

    private fun updateSelectedLocation(latLng: LatLng) {
        // The view model resolves the coordinates, and the resulting address arrives through the
        // placeDetails observer.
        viewModel.updateCoordinates(latLng.latitude, latLng.longitude)
    }

    private fun moveCameraOf(latitude: Double, longitude: Double) {
        // The camera jumps without animation; the idle listener still fires afterward, which is
        // why pendingCenter matters.
        googleMap.moveCamera(CameraUpdateFactory.newLatLng(LatLng(latitude, longitude)))
    }

    private fun setLoading(loading: Boolean) {
        // INVISIBLE keeps the button's space in the layout while loading, and GONE removes the
        // progress bar when loading ends.
        binding.btnConfirm.visibility = if (loading) View.INVISIBLE else View.VISIBLE
        binding.progress.visibility = if (loading) View.VISIBLE else View.GONE
    }

    private fun setupClickListeners() {
        with(binding.ivLocationMapPin) {
            // Lift the pin by its own height so its tip marks the map center.
            doOnPreDraw {
                // The zero check stops the margin from being added again over one that is already
                // set; for example, a pin measured 48 px tall gets a 48 px bottom margin.
                if (marginBottom == 0) {
                    updateLayoutParams<ConstraintLayout.LayoutParams> {
                        bottomMargin = measuredHeight
                    }
                }
            }
        }
        with(binding) {
            btnConfirm.setOnClickListener { saveAddress() }
            tvLoaction.setOnClickListener {
                analyticsLogEvent("Set_Address_Location_Input_field_clicked")

                // The search result returns under REQUEST_SET_LOCATION and moves the map to the
                // chosen place.
                PlacesApiAddress()
                    .launchForResult(this@MapActivity, REQUEST_SET_LOCATION)
            }
            locateMePin.setOnClickListener {
                analyticsLogEvent("Set_Address_Locate_me")
                fetchLocation()
            }
        }
    }

    private fun saveAddress() {
        // Tapping does nothing until the map is ready.
        if (!::googleMap.isInitialized) return
        val latLng = googleMap.getCenterLatLng()
        val simpleLatLng = SimpleLatLng(latLng.latitude, latLng.longitude)
        // With checkLocation, only the center coordinates go to the view model; otherwise a full
        // address is saved and its progress comes back through addressSaved.
        if (intentExtras.checkLocation) {
            viewModel.selectLatLng(simpleLatLng)
        } else {
            analyticsLogCleverTap(
                "AddrssCreationBottomSheet_Launched",
                mapOf("Page" to "Map_Page")
            )

            // This branch runs only when checkLocation is false, so the value set here is always
            // true.
            viewModel.useCurrentLocation = !intentExtras.checkLocation

            // Only the status, label text, short address and coordinates are filled in; every
            // other field is an empty string.
            viewModel.saveAddress(
                FullAddress(
                    getEmptyString(),
                    getEmptyString(),
                    getEmptyString(),
                    getEmptyString(),
                    getEmptyString(),
                    getEmptyString(),
                    "ACTIVE",
                    binding.tvLoaction.text.toString(),
                    viewModel.currentLocation,
                    SimpleLatLng(simpleLatLng.latitude, simpleLatLng.longitude),
                    getEmptyString()
                )
            )
        }
    }

    /**
     * Used only to ask whether device settings meet high accuracy with a 10 s interval and a 5 s
     * fastest interval; no updates are requested here.
     */
    private val locationSettingsRequest: LocationSettingsRequest by lazy {
        val locationRequest = LocationRequest().apply {
            interval = 10000L
            fastestInterval = 5000L
            priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        }
        LocationSettingsRequest.Builder()
            .addLocationRequest(locationRequest)
            .build()
    }

    private fun analyticsLogEvent(name: String) {
        AnalyticsHolder.wrapper.logEvent(name)
    }

    private fun analyticsLogCleverTap(name: String, map: Map<String, String>) {
        AnalyticsHolder.wrapper.logCleverTapEvent(name, map)
    }

    private fun analyticsLogException(e: Throwable) {
        AnalyticsHolder.wrapper.logException(e)
    }

    /**
     * The screen name is the same string as the log tag.
     */
    override val screenName: String get() = tag

    /**
     * Request codes that tell results apart in onActivityResult; the permission code is handled by
     * EasyPermissions instead.
     */
    companion object {
        private const val REQUEST_PLACES_ADDRESS = 2
        private const val REQUEST_LOCATION_PERMISSION = 1003
        private const val REQUEST_SEARCH_LOCATION = 1004
        private const val REQUEST_SAVE_ADDRESS = 3033
        private const val REQUEST_CHECK_SETTINGS = 1002
        private const val REQUEST_SET_LOCATION = 1001
    }
}
