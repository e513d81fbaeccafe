/*
 * Lets the user choose a new address by panning a map under a fixed pin or by picking a place in a
 * launched picker, then saves it with a label through AddAddressViewModel. Each time the camera
 * comes to rest, the view model reverse-geocodes the map centre, and its results fill the address
 * field. Camera movement and view-model progress both drive the same loading state. Device
 * location is fetched only after the fine-location permission and the location settings check
 * pass; each refusal comes back through the permission callbacks or onActivityResult, which retry.
 * Confirming reads the field text, the label and the map centre, and a successful save finishes
 * the activity with RESULT_OK.
 */
package com.symelor.address.add.view

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.IntentSender
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.OneShotPreDrawListener
import androidx.lifecycle.Observer
import app.shop.address.R
import app.address.di.AddAddressNavigator
import app.addaddress.viewmodel.AddAddressViewModel
import app.addaddress.viewmodel.AddAddressViewModelFactory
import address.components.AddressComponentHolder
import app.address.databinding.AddAddressBinding
import analytics.AnalyticsHolder
import app.extensions.addTo as addToComposite
import app.extensions.getEmptyString
import app.extensions.toast
import app.extensions.toastDebug
import app.extensions.toastResource
import app.network.ErrorHandler
import app.network.Result
import address.navigation.PlacesAPI as PlacesApiAddress
import app.navigation.launch.launchForResult
import app.ui.base.BaseActivity
import app.ui.util.clearsErrorOn as attachInputLayout
import app.ui.util.getString as readText
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.tasks.Task
import com.google.android.libraries.places.widget.Autocomplete
import com.symelor.core.utils.LocationFacade
import com.symelor.core.utils.LatLng as SimpleLatLng
import com.symelor.core.utils.geocodeAddress
import com.symelor.core.utils.getCenterLatLng
import com.symelor.data.address.model.ShortAddress
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.Subject
import javax.inject.Inject
import pub.devrel.easypermissions.EasyPermissions

/**
 * The EasyPermissions callbacks let the fine-location request from requestLocationPermission
 * report back to onPermissionsGranted or onPermissionsDenied.
 */
class AddAddressActivity : BaseActivity(), EasyPermissions.PermissionCallbacks {

    /**
     * The getter reads tag on each access, so declaring tag below it causes no
     * initialisation-order problem.
     */
    override val screenName: String get() = tag

    private val tag = "AddAddressActivity"

    private val binding: AddAddressBinding by lazy { AddAddressBinding.inflate(layoutInflater) }

    /**
     * Camera listeners emit true when a move starts and false on move or idle, and setLoading
     * consumes these through the subscription made in observeViewModel. A PublishSubject does not
     * replay, so anything emitted before that subscription is lost.
     */
    private val subject: Subject<Boolean> by lazy(LoadingSubjectFactory)

    /**
     * Holds the location and loading subscriptions until onDestroy disposes them all at once.
     */
    private val disposables by lazy(CompositeDisposableFactory)

    private val addressComponent: AddAddressNavigator by lazy(AddressComponentSupplier)

    @Inject
    lateinit var viewModelFactory: AddAddressViewModelFactory

    @Inject
    lateinit var locationHelper: LocationFacade

    private lateinit var googleMap: GoogleMap

    /**
     * Starts true so every camera idle reverse-geocodes the centre. Only a picked address sets it
     * false, for exactly one idle event; the idle listener then sets it back to true.
     */
    private var pendingCenterOnMap: Boolean = true

    private val viewModel by viewModels<AddAddressViewModel> { viewModelFactory }

    /**
     * Built once, on first use. It is only used to ask whether device settings can satisfy it; the
     * location updates themselves come from locationHelper.
     */
    private val locationSettingsRequest by lazy(LocationSettingsRequestFactory)

    override fun onCreate(savedInstanceState: Bundle?) {
        // viewModelFactory and locationHelper are read by observeViewModel and
        // requestDeviceLocation below, so they must be set by this point. This call is the only
        // one made before them here.
        addressComponent.attachView(this)
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setupViews()
        setupMap()
        observeViewModel()
        requestDeviceLocation()
    }

    override fun onStart() {
        super.onStart()
        // A MapView needs its host's lifecycle forwarded; each override here passes its event to
        // binding.map.
        binding.map.onStart()
    }

    override fun onStop() {
        binding.map.onStop()
        super.onStop()
    }

    override fun onResume() {
        super.onResume()
        binding.map.onResume()
    }

    override fun onPause() {
        binding.map.onPause()
        super.onPause()
    }

    override fun onDestroy() {
        binding.map.onDestroy()
        disposables.dispose()
        super.onDestroy()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        binding.map.onLowMemory()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // EasyPermissions matches the result and dispatches to onPermissionsGranted or
        // onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        AnalyticsHolder.instance.logEvent("Set_Address_Location_Granted")
        // Re-entering requestDeviceLocation now passes the permission check and moves on to the
        // settings check.
        requestDeviceLocation()
    }

    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        "Permission denied".toastDebug(context)
        // Nothing is retried here; tapping locateMePin asks again.
        AnalyticsHolder.instance.logEvent("Set_Address_Location_Denied")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // 1002 is the code startSettingsIntent uses. RESULT_OK means the settings were
            // changed, so the whole check is run again.
            1002 -> {
                if (resultCode == Activity.RESULT_OK) requestDeviceLocation()
            }

            // The picker status is only logged; nothing on screen changes.
            2 -> {
                data?.let {
                    val status = Autocomplete.getStatusFromIntent(data)
                    Log.i(logTag, status.statusMessage.toString())
                }
            }

            1004 -> {
                // Relaunches the picker under 1001 so its result is handled by the branch below.
                if (resultCode == Activity.RESULT_OK) PlacesApiAddress().launchForResult(this, 1001)
            }

            // Result of the place picker, which is launched with 1001 from the edtLocation click
            // or from the 1004 branch.
            1001 -> {
                if (resultCode != Activity.RESULT_OK || data == null) return
                val address: String? = data.extras!!.getString("key_address", "")
                // The empty default plus this check means a missing or blank address is ignored,
                // and pendingCenterOnMap is left as it was.
                if (address.isNullOrEmpty()) return
                binding.edtLocation.setText(address)
                try {
                    // If geocoding yields null, the field keeps the picked text but the camera
                    // does not move and pendingCenterOnMap stays true.
                    val latLng = geocodeAddress(address, context)
                    binding.map.getMapAsync(OnMapReadyCallback {
                        googleMap = it
                        latLng?.let {
                            // Cleared before moving so the idle event this move causes skips
                            // reverse geocoding. Otherwise the picked text would be replaced by
                            // the geocoded centre's address.
                            pendingCenterOnMap = false
                            moveCameraTo(it.latitude, it.longitude)
                        }
                    })
                } catch (e: Exception) {
                    // Any exception while geocoding or requesting the map is logged and shown as a
                    // generic error; the picked text stays in the field.
                    AnalyticsHolder.instance.logException(e)
                    R.string.error_occurred.toastResource(context)
                }
            }

            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    private fun setupMap() {
        val map = binding.map
        // Passing null means no saved map state is restored.
        map.onCreate(null)
        map.getMapAsync { googleMap ->
            this.googleMap = googleMap
            googleMap.setOnCameraIdleListener(GoogleMap.OnCameraIdleListener {
                subject.onNext(false)
                // After the camera was moved to a picked address, one reverse geocode is skipped
                if (pendingCenterOnMap) reverseGeocode(googleMap.projection.visibleRegion.latLngBounds.center) else pendingCenterOnMap = true
            })
            googleMap.setOnCameraMoveStartedListener {
                subject.onNext(true)
            }
            googleMap.setOnCameraMoveListener {
                subject.onNext(false)
            }
            // The camera is clamped to zoom levels 15 through 20.
            googleMap.setMinZoomPreference(15f)
            googleMap.setMaxZoomPreference(20f)
            // Fixed starting position, kept until a device location or a picked address moves the
            // camera.
            googleMap.moveCamera(CameraUpdateFactory.newLatLng(LatLng(19.112686, 72.859133)))
        }
    }

    private fun moveCameraTo(lat: Double, lng: Double) {
        googleMap.moveCamera(CameraUpdateFactory.newLatLng(LatLng(lat, lng)))
    }

    private fun requestLocationPermission() {
        val LOCATION_REQUEST_RATIONALE_DISPLAY_SETTINGS = 1003
        EasyPermissions.requestPermissions(this, context.getString(R.string.location_permission_rationale),
                LOCATION_REQUEST_RATIONALE_DISPLAY_SETTINGS, Manifest.permission.ACCESS_FINE_LOCATION)
    }

    private fun requestDeviceLocation() {
        fun fetchLastLocation() {
            locationHelper.startUpdates()
            locationHelper.observeLocation()
                    .subscribe({
                        // Locations that arrive before the map is ready are dropped. Each later
                        // one recentres the map, and because pendingCenterOnMap stays true, the
                        // next idle reverse-geocodes it.
                        if (::googleMap.isInitialized) moveCameraTo(it.latitude, it.longitude)
                    }) { Log.e(logTag, "err", it) }
                    .addToComposite(disposables)
        }

        // Without permission the request is started and this call stops; onPermissionsGranted
        // re-enters once it is granted.
        if (!EasyPermissions.hasPermissions(context, Manifest.permission.ACCESS_FINE_LOCATION)) {
            AnalyticsHolder.instance.logEvent("Set_Address_Location_REQUESTED")
            requestLocationPermission()
            return
        }
        // On success location updates start; on failure startSettingsIntent may show a dialog
        // whose result returns under 1002.
        LocationServices.getSettingsClient(context).checkLocationSettings(locationSettingsRequest)
                .addOnCompleteListener { locationResponse: Task<LocationSettingsResponse> -> if (locationResponse.isSuccessful) fetchLastLocation() else startSettingsIntent(locationResponse) }
    }

    private fun startSettingsIntent(locationResponse: Task<LocationSettingsResponse>) {
        // Only a resolvable failure can show the settings dialog; any other failure ends here
        // silently.
        val exception = locationResponse.exception as? ResolvableApiException ?: return
        try {
            exception.startResolutionForResult(this, 1002)
        } catch (sendEx: IntentSender.SendIntentException) {
            Log.e(logTag, "Loc error:", sendEx)
        }
    }

    private fun reverseGeocode(latLng: LatLng) {
        viewModel.fetchFullAddress(latLng.latitude, latLng.longitude)
    }

    private fun setLoading(isLoading: Boolean) {
        binding.edtLocation.isEnabled = !isLoading
        // INVISIBLE keeps the button's layout space, so the screen does not shift while loading.
        binding.btnNext.visibility = if (isLoading) View.INVISIBLE else View.VISIBLE
        binding.progress.visibility = if (isLoading) View.VISIBLE else View.GONE
    }

    private fun setupViews() {
        // The adjustment runs once, before the pin is first drawn, when its measured height is
        // known.
        binding.ivLocationMapPin.also { view: View ->
            OneShotPreDrawListener.add(view, BottomMarginAdjuster(view))
        }

        binding.btnNext.setOnClickListener { confirmLocation() }

        binding.edtLocation.run {
            attachInputLayout(binding.tilLocation)
            setOnClickListener {
                AnalyticsHolder.instance.logEvent("Set_Address_Location_Input_field_clicked")
                // Focus moves to the button before the picker opens.
                binding.btnNext.requestFocus()
                PlacesApiAddress().launchForResult(this@AddAddressActivity, 1001)
            }
        }

        binding.addressLabel.setLabel("Home")
        binding.locateMePin.setOnClickListener {
            AnalyticsHolder.instance.logEvent("Set_Address_Locate_me")
            requestDeviceLocation()
        }
    }

    private fun confirmLocation() {
        // Taps before the map is ready are ignored, since the saved coordinates come from the map
        // centre.
        if (!::googleMap.isInitialized) return
        AnalyticsHolder.instance.logEvent("Location_Confirm_clicked")
        val fullAddress: String = binding.edtLocation.readText()
        val centerLatLng = googleMap.getCenterLatLng()
        val latLng = SimpleLatLng(centerLatLng.latitude, centerLatLng.longitude)
        val label: String = binding.addressLabel.getLabel()
        // Both checks run before deciding, so both errors can show at once. For example, an empty
        // field and an empty label set the layout error and show a toast, and nothing is saved.
        val isFullAddressValid = fullAddress.length > 0
        val isLabelValid = label.isNotEmpty()
        if (!isFullAddressValid) binding.tilLocation.error = getString(R.string.invalid_address)
        if (!isLabelValid) getString(R.string.invalid_address_label).toast(context)
        // The coordinates are the current map centre, not a geocoding of the field text.
        if (isFullAddressValid && isLabelValid) viewModel.saveAddress(ShortAddress(getEmptyString(), fullAddress, label, "ACTIVE", latLng))
    }

    private fun observeViewModel() {
        viewModel.run {

            // A reverse-geocode result fills the field and ends loading; progress toggles loading;
            // failures go to ErrorHandler; other result types are ignored.
            fullAddress.observe(this@AddAddressActivity, Observer<Result<String>> { result ->
                when (result) {
                    is Result.Success -> {
                        binding.edtLocation.setText(result.data)
                        setLoading(false)
                    }
                    is Result.Progress -> setLoading(result.loading)
                    is Result.Failure -> ErrorHandler.handleApiError(context, result.e)
                    else -> {
                    }
                }
            })

            // A successful save closes the screen with RESULT_OK; progress and failure are handled
            // as for fullAddress.
            success.observe(this@AddAddressActivity, Observer<Result<Unit>> { result ->
                when (result) {
                    is Result.Success -> setResultAndFinish(Activity.RESULT_OK)
                    is Result.Progress -> setLoading(result.loading)
                    is Result.Failure -> ErrorHandler.handleApiError(context, result.e)
                    else -> {
                    }
                }
            })

            // The error handler resets loading, but after an error the subject ends this
            // subscription, so camera moves stop updating the loading state.
            subject.subscribe(this@AddAddressActivity::setLoading) { setLoading(false) }.addToComposite(disposables)
        }
    }

    // Sets the pin's bottom margin to its measured height once, before the first draw
    private class BottomMarginAdjuster(private val view: View) : Runnable {
        override fun run() {
            val lp = view.layoutParams
            // Runs only when the current bottom margin is zero or the params carry no margin. For
            // example, a pin measured at 48 px with margin 0 gets a bottom margin of 48, while a
            // pin already at 8 is left alone.
            if (((lp as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0) == 0) {
                (view.layoutParams as ConstraintLayout.LayoutParams).apply {
                    bottomMargin = view.measuredHeight
                    // Reassigning the params makes the view request a new layout with the margin.
                    view.layoutParams = this
                }
            }
        }
    }
}

/**
 * Used as a lazy initializer, so the holder's component is read on first access, in onCreate.
 */
private object AddressComponentSupplier : () -> AddAddressNavigator {
    override fun invoke(): AddAddressNavigator = AddressComponentHolder.addAddressComponent
}

private object CompositeDisposableFactory : () -> CompositeDisposable {
    override fun invoke(): CompositeDisposable = CompositeDisposable()
}


/**
 * Creates the loading subject, which is hot and keeps no last value.
 */
private object LoadingSubjectFactory : () -> io.reactivex.subjects.PublishSubject<Boolean> {
    override fun invoke(): io.reactivex.subjects.PublishSubject<Boolean> = io.reactivex.subjects.PublishSubject.create()
}

private object LocationSettingsRequestFactory : () -> LocationSettingsRequest {
    override fun invoke(): LocationSettingsRequest {
        val mLocationRequest: LocationRequest = LocationRequest()

        // Intervals are in milliseconds: updates every 10 s, but no faster than every 5 s.
        mLocationRequest.setInterval(10000)
        mLocationRequest.setFastestInterval(5000)
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)

        val builder = LocationSettingsRequest.Builder()
        builder.addLocationRequest(mLocationRequest)
        return builder.build()
    }
}
