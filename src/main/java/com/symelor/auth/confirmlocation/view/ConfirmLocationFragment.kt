/*
 * Lets the user confirm a map location during sign-up. The map opens on a location passed in the
 * fragment arguments. Each time the camera comes to rest, the centre of the visible region goes to
 * the view model, and the address text it returns fills the input; the Next button saves that
 * centre with the chosen label. A chain of permission check, settings check and then location
 * updates moves the camera to the device position. A searched address returned under request code
 * 2001 is geocoded and shown, and the initialized flag skips one idle lookup so the searched text
 * is kept.
 */
package com.symelor.auth.confirmlocation.view

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.doOnPreDraw
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.viewModels
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationSettingsRequest
import com.symelor.core.utils.LatLng
import com.symelor.sharedui.activities.base.BaseFragment
import io.sentry.android.core.SentryLogcatAdapter
import org.json.JSONObject
import pub.devrel.easypermissions.EasyPermissions
import unnamed.AddressSearchParams
import unnamed.AnalyticsTracker
import unnamed.AuthInteraction
import unnamed.ConfirmLocationBinding
import unnamed.ConfirmLocationViewModel
import unnamed.ConfirmLocationViewModelFactory
import unnamed.GeocoderUtils
import unnamed.GoogleMapWrapper
import unnamed.LocationHelper
import unnamed.LocationModule
import unnamed.R
import unnamed.Resource
import unnamed.SharedR
import unnamed.ToastUtils
import unnamed.b5b
import unnamed.disposeWith
import unnamed.ete
import unnamed.fr7
import unnamed.l91
import unnamed.vc2
import unnamed.x0c

/**
 * The permission callbacks receive the outcome of the request made with code 1003. The host
 * activity or the parent fragment must implement AuthInteraction, or attaching throws.
 */
class ConfirmLocationFragment : BaseFragment(), EasyPermissions.PermissionCallbacks {

    /**
     * Built on first use in onAttach, where this fragment is registered with it before
     * super.onAttach runs.
     */
    private val registrar by lazy {
        LocationModule.createRegistrar()
    }

    override val logTag = "ConfirmLocationFragment"

    /**
     * Read lazily from the "selected-location" argument. Any access throws if the argument is
     * absent or not a LatLng.
     */
    private val selectedLocation by lazy {
        arguments?.getSerializable("selected-location") as? LatLng
            ?: throw RuntimeException("new Instance not invoked")
    }

    private val disposables by lazy { vc2() }
    private val loadingSubject: ete<Boolean> by lazy { b5b.H<Boolean>() }
    /**
     * Holds one high-accuracy request, so the settings check asks whether the device settings can
     * serve high-accuracy location.
     */
    private val settingsRequest by lazy {
        LocationRequest().apply {
            priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        }.let {
            LocationSettingsRequest.Builder().addLocationRequest(it).build()
        }
    }

    // Cleared after picking a searched address so the next camera idle does not overwrite it
    private var initialized = true
    /**
     * Set in onAttach and cleared in onDetach, so the click and observer callbacks use safe calls
     * and do nothing once detached.
     */
    private var authInteraction: AuthInteraction? = null

    lateinit var locationHelper: LocationHelper
    /**
     * Must be assigned before the view model is first used, which happens in observeViewModel
     * during onViewCreated.
     */
    lateinit var viewModelFactory: ConfirmLocationViewModelFactory
    private lateinit var binding: ConfirmLocationBinding
    /**
     * Assigned only inside getMapAsync callbacks, so code outside them checks isInitialized first.
     */
    private lateinit var googleMap: GoogleMapWrapper

    private val viewModel by viewModels<ConfirmLocationViewModel> { viewModelFactory }

    /**
     * The context is preferred over the parent fragment when both implement AuthInteraction.
     */
    override fun onAttach(context: Context) {
        registrar.register(this)
        super.onAttach(context)
        authInteraction = when {
            context is AuthInteraction -> context
            parentFragment is AuthInteraction -> parentFragment as AuthInteraction
            else -> throw RuntimeException("AuthInteraction not implemented")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = ConfirmLocationBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * The address lookup for the argument location is requested at once and does not wait for the
     * map. The settings check here may prompt for the location permission.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        initMap()
        observeViewModel()
        centerOnSelectedLocation()
        checkLocationSettings()
    }

    /**
     * The map view is destroyed together with the view, and disposables holds the loading and
     * location-update subscriptions.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding.mapView.onDestroy()
        disposables.e()
    }

    override fun onDetach() {
        super.onDetach()
        authInteraction = null
    }

    override fun onLowMemory() {
        super.onLowMemory()
        binding.mapView.onLowMemory()
    }

    /**
     * The map view is paused before super here, while onResume and onStart resume it after super.
     */
    override fun onPause() {
        binding.mapView.onPause()
        super.onPause()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // EasyPermissions turns the result into a call to onPermissionsGranted or
        // onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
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

    private fun setupViews() {
        // Lift the pin by its own height so that its tip marks the map centre
        binding.ivLocationMapPin.doOnPreDraw { pin ->
            if (((pin.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0) == 0) {
                // Runs only while the pin has no bottom margin. For example, a 48 px pin with
                // margin 0 gets bottomMargin 48, while a margin already set is kept.
                pin.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    bottomMargin = pin.measuredHeight
                }
            }
        }
        binding.btnBack.setOnClickListener {
            authInteraction?.onBackPressed()
        }
        binding.btnSearch.setOnClickListener {
            AddressSearchParams().show(this, 2001)
        }
        // Saves the current map centre rather than the argument location, so a panned map saves
        // where the user moved it. The same label goes to both analytics and the save.
        binding.btnNext.setOnClickListener {
            if (::googleMap.isInitialized) {
                googleMap.projection.visibleRegion.latLngBounds.center?.let {
                    AnalyticsTracker.getInstance().track(
                        "Add Address On SignUp Initiated", JSONObject().apply {
                            put("Latitude", it.latitude)
                            put("Longitude", it.longitude)
                            put("Address Label", binding.addressLabel.getLabel())
                        }
                    )
                    viewModel.saveAddress(
                        it.latitude,
                        it.longitude,
                        binding.addressLabel.getLabel()
                    )
                }
            } else {
                ToastUtils.showToastRes(SharedR.string.map_not_ready, fragmentContext())
            }
        }
        binding.addressLabel.setLabel("Home")
        // Reruns the whole permission and settings chain, which is the only retry after a denial.
        binding.btnMyLocation.setOnClickListener {
            checkLocationSettings()
        }
    }

    /**
     * INVISIBLE keeps the Next button's space in the layout while the progress view takes its
     * place.
     */
    private fun setLoading(isLoading: Boolean) {
        binding.addressInput.isEnabled = !isLoading
        binding.btnNext.visibility = if (isLoading) View.INVISIBLE else View.VISIBLE
        binding.progress.visibility = if (isLoading) View.VISIBLE else View.GONE
    }

    /**
     * Both streams are tied to viewLifecycleOwner and ignore null events. Loading and Error in
     * either stream drive the same spinner and error display, while the two Success cases differ:
     * one finishes the step, the other fills the address input.
     */
    private fun observeViewModel() {
        viewModel.navigationEvents().observe(viewLifecycleOwner) { event ->
            event?.let { dw ->
                when (dw) {
                    is Resource.Success -> authInteraction?.onAddressConfirmed()
                    is Resource.Loading -> setLoading(isLoading = dw.value)
                    is Resource.Error -> showError(msg = dw.value)
                }
            }
        }
        viewModel.addressText().observe(viewLifecycleOwner) { event ->
            event?.let { dw ->
                when (dw) {
                    is Resource.Loading -> setLoading(isLoading = dw.value)
                    is Resource.Error -> showError(msg = dw.value)
                    is Resource.Success -> binding.addressInput.setText(dw.value)
                }
            }
        }
        // Each value from loadingSubject is passed to setLoading, and the subscription is added to
        // disposables.
        loadingSubject.r(false)
            .subscribe(::setLoading)
            .disposeWith(disposables)
    }

    private fun initMap() {
        binding.mapView.apply {
            // Passing null gives the map view no saved state, so it starts fresh each time the
            // view is created.
            onCreate(null)
            getMapAsync { vv ->
                googleMap = vv
                // Example: after a search pick, initialized is false and moveMapTo triggers an
                // idle, so that idle is skipped and the flag is set back to true. The next pan
                // then fetches an address as usual.
                vv.setOnCameraIdleListener {
                    loadingSubject.g(false)
                    if (initialized) {
                        vv.projection.visibleRegion.latLngBounds.center?.let { target ->
                            fetchAddress(target.latitude, target.longitude)
                        }
                    } else {
                        initialized = true
                    }
                }
                vv.setOnCameraMoveStartedListener { loadingSubject.g(true) }
                vv.setOnCameraMoveEndedListener { loadingSubject.g(false) }
                // Zoom is limited to levels 15 through 20.
                vv.minZoomPreference = 15F
                vv.maxZoomPreference = 20F
                // The argument uses the core LatLng type, so it is rebuilt as the Maps LatLng type
                // before the camera moves.
                with(selectedLocation) {
                    vv.moveCamera(
                        l91.a(
                            com.google.android.gms.maps.model.LatLng(
                                latitude, longitude
                            )
                        )
                    )
                }
                if (EasyPermissions.hasPermissions(
                        fragmentContext(),
                        Manifest.permission.ACCESS_FINE_LOCATION
                    )
                ) {
                    checkLocationSettings()
                }
            }
        }
    }

    /**
     * Requires googleMap to be assigned. Both callers run only after the map callback has set it.
     */
    private fun moveMapTo(latitude: Double, longitude: Double) {
        googleMap.moveCamera(
            l91.a(
                com.google.android.gms.maps.model.LatLng(
                    latitude, longitude
                )
            )
        )
    }

    /**
     * Without the permission, this requests it and stops, and a grant calls this method again. A
     * successful settings check starts updates. A failure with an x0c exception uses request code
     * 1002, which onActivityResult matches, or shows a toast when no activity is attached. Other
     * failure types do nothing.
     */
    private fun checkLocationSettings() {
        if (!EasyPermissions.hasPermissions(
                fragmentContext(),
                Manifest.permission.ACCESS_FINE_LOCATION
            )
        ) {
            requestLocationPermission()
            return
        }
        fr7.b(fragmentContext())
            .checkLocationSettings(settingsRequest).addOnCompleteListener {
                if (it.isSuccessful) {
                    startLocationUpdates()
                } else {
                    try {
                        when (val exception = it.exception) {
                            is x0c -> {
                                activity?.let { act ->
                                    exception.e(
                                        act,
                                        1002
                                    )
                                } ?: ToastUtils.showToast("turn GPS on..", context)
                            }
                        }
                    } catch (e: IntentSender.SendIntentException) {
                        // Only a failure to send the settings intent is caught here, and it is
                        // logged.
                        SentryLogcatAdapter.e(logTag, "Loc error:", e)
                    }
                }
            }
    }

    private fun requestLocationPermission() {
        // The rationale string is shown if the user declined before, and 1003 identifies this
        // request.
        EasyPermissions.requestPermissions(
            this,
            getString(R.string.location_permission_rationale),
            1003,
            Manifest.permission.ACCESS_FINE_LOCATION
        )
    }

    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
        checkLocationSettings()
    }

    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        // Nothing retries on its own; the user must press the my-location button again.
        ToastUtils.showToast("Permission denied", context)
    }

    /**
     * prepare is called before subscribing. Each update moves the camera once the map exists, and
     * the camera idle that follows triggers an address lookup.
     */
    private fun startLocationUpdates() {
        locationHelper.prepare()
        locationHelper
            .locationUpdates()
            .subscribe({ location ->
                if (::googleMap.isInitialized) {
                    moveMapTo(location.latitude, location.longitude)
                }
            }, { SentryLogcatAdapter.e(logTag, "err", it) })
            .disposeWith(disposables)
    }

    /**
     * The only path by which coordinates reach the view model.
     */
    private fun fetchAddress(latitude: Double, longitude: Double) {
        viewModel.updateLocation(latitude, longitude)
    }

    private fun centerOnSelectedLocation() {
        // Fetches the address for the argument location directly, so the input fills even before
        // the map is ready.
        with(selectedLocation) { fetchAddress(latitude, longitude) }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // The location settings prompt; once the user turns GPS on, updates start.
            1002 -> if (resultCode == Activity.RESULT_OK) startLocationUpdates()
            // Result of the address search opened with code 2001 in setupViews.
            2001 -> {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    initialized = false
                    // The extra defaults to an empty string, and an empty address ends handling
                    // with the map unmoved.
                    val address = data.extras!!.getString("key_address", "")
                    if (address.isNullOrEmpty()) return
                    binding.addressInput.setText(address)
                    try {
                        // Geocoding runs before the map is fetched again. Any exception is logged
                        // and an error toast shown, leaving the camera where it was while the
                        // input keeps the searched text.
                        val geocodeAddress = GeocoderUtils.getAddress(address, fragmentContext())
                        binding.mapView.getMapAsync { vv ->
                            run {
                                googleMap = vv
                                moveMapTo(geocodeAddress.latitude, geocodeAddress.longitude)
                            }
                        }
                    } catch (ex: Exception) {
                        AnalyticsTracker.getInstance().logException(ex)
                        ToastUtils.showErrorToast(
                            getString(R.string.address_lookup_failed),
                            context
                        )
                    }
                }
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    companion object
}
