/*
 * Lets the user pick a location on a map during sign-up and save it with a label. A MapView starts
 * at the location passed in the arguments. Each time the camera settles, the visible center goes
 * to MapViewModel, whose labels stream fills the address field. Camera movement also feeds a local
 * loading subject, so the Next button hides while the map moves. The locate-me pin runs a
 * permission check, then a location-settings check, then the location stream. The change-location
 * button opens an address search whose geocoded result moves the camera, and Next saves the map
 * center, ending in AuthInteraction.onAuthSuccess.
 */
package app.location.confirm

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.OneShotPreDrawListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import app.auth.di.AuthComponents
import app.common.res.AppConfig
import app.confirmlocation.di.ConfirmLocationComponent
import app.databinding.ConfirmLocationBinding
import app.extensions.addTo as addToComposite
import app.extensions.toastDebug
import app.extensions.toastResource
import app.navigation.launch.launchForResult
import app.network.ErrorHandler
import app.network.Result
import app.resources.strings.StringResources
import app.ui.base.BaseFragment
import app.viewmodel.MapViewModel
import app.viewmodel.ViewModelFactory
import address.navigation.PlacesAPI as PlacesApiAddress
import analytics.AnalyticsHolder
import auth.numbervalidation.view.AuthInteraction
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.symelor.core.utils.LocationFacade
import com.symelor.core.utils.LatLng as SimpleLatLng
import com.symelor.core.utils.geocodeAddress
import io.reactivex.subjects.PublishSubject
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.subjects.Subject
import javax.inject.Inject
import org.json.JSONObject
import pub.devrel.easypermissions.EasyPermissions

/**
 * The host activity or parent fragment must implement AuthInteraction, or onAttach throws. Every
 * MapView lifecycle call is forwarded by hand from the matching fragment callback, because MapView
 * needs these calls to work.
 */
class ConfirmLocationFragment : BaseFragment(),
    EasyPermissions.PermissionCallbacks {

    companion object {
        private const val KEY_SELECTED_LOCATION = "selected-location"
        /**
         * This is the supported way to create the fragment, because selectedLocationProvider
         * throws when the argument is missing. With no argument, the map opens at AppConfig's
         * default location.
         */
        fun newInstance(
            selectedLocation: SimpleLatLng = AppConfig.DefaultLocation.location
        ): ConfirmLocationFragment {
            val args = Bundle(1)
            args.putSerializable(KEY_SELECTED_LOCATION, selectedLocation)
            val fragment = ConfirmLocationFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override val screenName: String = "ConfirmLocationFragment"

    private lateinit var binding: ConfirmLocationBinding

    private val sessionStore by lazy(SessionStoreProvider)
    private var authInteraction: AuthInteraction? = null
    // Cleared after a searched address was applied, so the next camera-idle event does not overwrite it
    private var useCurrentLocation = true

    @Inject
    lateinit var locationHelper: LocationFacade
    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    private lateinit var googleMap: GoogleMap
    /**
     * Read on first use, either by moveToSelectedLocation or by the map-ready callback. It throws
     * if the arguments are absent or hold something other than a SimpleLatLng.
     */
    private val selectedLocationProvider by lazy {
        arguments?.getSerializable(KEY_SELECTED_LOCATION) as? SimpleLatLng
            ?: throw RuntimeException("new Instance not invoked")
    }

    /**
     * Holds the loading-subject subscription and every location subscription, and is cleared in
     * onDestroyView.
     */
    private val disposables by lazy(DisposablesProvider)
    /**
     * The camera listeners push true when a move starts and false when it ends or is cancelled.
     * observeViewModel maps these values onto setLoading.
     */
    private val loadingSubject: Subject<Boolean> by lazy(LoadingSubjectProvider)
    private val locationRequestProvider by lazy(LocationRequestProvider)
    /**
     * Uses request code 1003. When the permission is granted, onPermissionsGranted calls
     * fetchCurrentLocation again.
     */
    private fun requestLocationPermission() {
        EasyPermissions.requestPermissions(
            this, getString(StringResources.location_permission_rationale),
            1003, android.Manifest.permission.ACCESS_FINE_LOCATION
        )
    }

    /**
     * Created on first access in onViewCreated, by which time onAttach has already injected
     * viewModelFactory.
     */
    private val viewModel: MapViewModel by viewModels { viewModelFactory }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so locationHelper and viewModelFactory are set
        // before any later callback reads them.
        sessionStore.inject(this)
        super.onAttach(context)
        // The activity is checked first, so a parent fragment is used only when the activity does
        // not implement AuthInteraction.
        authInteraction = when {
            context is AuthInteraction -> context
            parentFragment is AuthInteraction -> parentFragment as AuthInteraction
            else -> throw RuntimeException("AuthInteraction not implemented")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = ConfirmLocationBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * clear() disposes the current subscriptions but leaves the composite usable, so a recreated
     * view can add new ones to the same lazy instance.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding.mvDelivery.onDestroy()
        disposables.clear()
        super.onDestroy()
    }

    /**
     * After detach the callbacks reach authInteraction only through ?., so they do nothing.
     */
    override fun onDetach() {
        super.onDetach()
        authInteraction = null
    }

    override fun onLowMemory() {
        super.onLowMemory()
        binding.mvDelivery.onLowMemory()
    }

    override fun onPause() {
        binding.mvDelivery.onPause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.mvDelivery.onResume()
    }

    override fun onStart() {
        super.onStart()
        binding.mvDelivery.onStart()
    }

    override fun onStop() {
        binding.mvDelivery.onStop()
        super.onStop()
    }

    /**
     * moveToSelectedLocation asks the view model for the start location's label right away,
     * without waiting for the map. fetchCurrentLocation may then move the camera to the device
     * location, which brings another update through camera idle.
     */
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        setupMap()
        observeViewModel()
        moveToSelectedLocation()
        fetchCurrentLocation()
    }

    private fun moveToSelectedLocation() {
        updateLocation(selectedLocationProvider.latitude, selectedLocationProvider.longitude)
    }

    private fun setupMap() {
        val mapView = binding.mvDelivery
        // The MapView is created with no saved state, so the start position always comes from
        // selectedLocationProvider in the ready callback.
        mapView.onCreate(null)
        mapView.getMapAsync(object : OnMapReadyCallback {
            override fun onMapReady(map: GoogleMap) {
                googleMap = map
                map.setOnCameraIdleListener(object : GoogleMap.OnCameraIdleListener {
                    // For example, after a search sets useCurrentLocation to false, the camera
                    // move it causes reaches idle and only resets the flag. The next drag by the
                    // user then reports its center again.
                    override fun onCameraIdle() {
                        loadingSubject.onNext(false)
                        if (useCurrentLocation) {
                            // The pin marks the center of the visible bounds, which is the point
                            // later saved by Next.
                            map.projection.visibleRegion.latLngBounds.center?.run {
                                updateLocation(this.latitude, this.longitude)
                            }
                        } else {
                            useCurrentLocation = true
                        }
                    }
                })
                map.setOnCameraMoveStartedListener(object : GoogleMap.OnCameraMoveStartedListener {
                    override fun onCameraMoveStarted(reason: Int) {
                        loadingSubject.onNext(true)
                    }
                })
                map.setOnCameraMoveCanceledListener(object : GoogleMap.OnCameraMoveCanceledListener {
                    override fun onCameraMoveCanceled() {
                        loadingSubject.onNext(false)
                    }
                })
                // Zoom is limited to the range 15 to 20.
                map.setMinZoomPreference(15.0f)
                map.setMaxZoomPreference(20.0f)
                map.moveCamera(
                    CameraUpdateFactory.newLatLng(
                        LatLng(
                            selectedLocationProvider.latitude, selectedLocationProvider.longitude
                        )
                    )
                )
            }
        })
    }

    /**
     * Runs in three steps: permission, then location settings, then the location stream. Missing
     * permission stops here after the request, and the grant callback starts the flow again.
     */
    private fun fetchCurrentLocation() {
        if (EasyPermissions.hasPermissions(
                requireContext(), android.Manifest.permission.ACCESS_FINE_LOCATION
            ).not()
        ) {
            requestLocationPermission()
            return
        }

        LocationServices.getSettingsClient(requireContext())
            .checkLocationSettings(locationRequestProvider)
            .addOnCompleteListener(object : OnCompleteListener<LocationSettingsResponse> {
                override fun onComplete(it: Task<LocationSettingsResponse>) {
                    // If the failure is not a ResolvableApiException, nothing else happens and no
                    // location is requested.
                    if (it.isSuccessful) {
                        requestLastKnownLocation()
                    } else {
                        try {
                            it.exception.run {
                                if (this is ResolvableApiException) {
                                    val resolvable = this
                                    // Resolution starts only while attached to an activity;
                                    // otherwise only a debug toast shows. The result comes back to
                                    // this fragment's onActivityResult with code 1002.
                                    // startIntentSenderForResult can throw SendIntentException,
                                    // which is logged below.
                                    activity?.run {
                                        this@ConfirmLocationFragment.startIntentSenderForResult(
                                            resolvable.resolution.intentSender, 1002, null, 0, 0, 0, null
                                        )
                                    }
                                        ?: "turn GPS on..".toastDebug(context)
                                }
                            }
                        } catch (exception: IntentSender.SendIntentException) {
                            Log.e(logTag, "Loc error:", exception)
                        }
                    }
                }
            })
    }

    /**
     * The view model answers on its labels stream, which puts the resolved address into
     * edtLocation.
     */
    private fun updateLocation(latitude: Double, longitude: Double) {
        viewModel.updateLocation(latitude, longitude)
    }

    /**
     * Next uses INVISIBLE so it keeps its space in the layout, while the progress view uses GONE.
     * The address field is disabled for as long as loading lasts.
     */
    private fun setLoading(loading: Boolean) {
        with(binding) {
            edtLocation.isEnabled = !loading
            btnNext.visibility =
                if (loading) {
                    View.INVISIBLE
                } else {
                    View.VISIBLE
                }
            progress.visibility = if (loading) View.VISIBLE else View.GONE
        }
    }

    /**
     * signals, labels and loadingSubject all call setLoading, so whichever emits last decides the
     * loading state.
     */
    private fun observeViewModel() {
        viewModel.signals.observe(viewLifecycleOwner, Observer {
            when (it) {
                is Result.Progress -> setLoading(it.loading)
                is Result.Success -> authInteraction?.onAuthSuccess()
                is Result.Failure -> ErrorHandler.handleApiError(context, it.e)
            }
        })
        viewModel.labels.observe(viewLifecycleOwner, Observer {
            when (it) {
                is Result.Progress -> setLoading(it.loading)
                is Result.Success -> binding.edtLocation.setText(it.data)
                is Result.Failure -> ErrorHandler.handleApiError(context, it.e)
            }
        })
        // If the subject errors, it emits false once and completes, so the spinner cannot stay
        // stuck on.
        loadingSubject.onErrorReturnItem(false)
            .subscribe(this::setLoading)
            .addToComposite(disposables)
    }

    private fun setupViews() = with(binding) {
        ivLocationMapPin.run {
            // Runs once before the first draw, after measuring, so measuredHeight is known. It
            // lifts the pin by its own height only when no bottom margin is set, and it assumes a
            // ConstraintLayout parent.
            OneShotPreDrawListener.add(this) {
                val margin = (layoutParams as? ViewGroup.MarginLayoutParams)
                    ?.bottomMargin ?: 0
                if (margin == 0) {
                    val lp = layoutParams as ConstraintLayout.LayoutParams
                    lp.bottomMargin = measuredHeight
                    layoutParams = lp
                }
            }
        }
        ivBack.setOnClickListener {
            authInteraction?.onBackPressed()
        }
        btnChangeLocation.setOnClickListener {
            // The result comes back in onActivityResult under request code 2001.
            PlacesApiAddress().launchForResult(this@ConfirmLocationFragment, 2001)
        }
        btnNext.setOnClickListener {
            // Before the map is ready, googleMap is unset, so Next only shows a loading toast.
            if (this@ConfirmLocationFragment::googleMap.isInitialized) {
                googleMap.projection.visibleRegion.latLngBounds.center?.run {
                    AnalyticsHolder.instance.logSingularEvent(
                        "Add Address On SignUp Initiated",
                        JSONObject().apply {
                            put("Latitude", this@run.latitude)
                            put("Longitude", this@run.longitude)
                            put("Address Label", binding.alvLabel.getLabel())
                        }
                    )
                    // A Success on the signals stream then calls authInteraction.onAuthSuccess.
                    viewModel.saveLocation(this.latitude, this.longitude, binding.alvLabel.getLabel())
                }
            } else {
                StringResources.loading_map.toastResource(requireContext())
            }
        }
        // The label starts as "Home", and Next sends whatever alvLabel holds at the time.
        alvLabel.setLabel("Home")
        ivLocateMePin.setOnClickListener {
            fetchCurrentLocation()
        }
    }

    /**
     * Stops any running updates from the helper, then subscribes again. Each emitted location
     * moves the camera only if the map is ready, and the camera-idle listener then sends that
     * center to the view model. Every call adds one more subscription to disposables.
     */
    private fun requestLastKnownLocation() {
        locationHelper.stopUpdates()
        val subscription = locationHelper.observeLocation()
            .subscribe(Consumer { latLng ->
                if (::googleMap.isInitialized) {
                    animateCameraTo(latLng.latitude, latLng.longitude)
                }
            }, Consumer {
                Log.e(logTag, "err", it)
            })
        subscription.addToComposite(disposables)
    }

    /**
     * Denial shows only a debug toast and does not ask again.
     */
    override fun onPermissionsDenied(
        requestCode: Int,
        perms: List<String>
    ) {
        "Permission denied".toastDebug(context)
    }

    override fun onPermissionsGranted(
        requestCode: Int,
        perms: List<String>
    ) {
        fetchCurrentLocation()
    }

    /**
     * Code 1002 is the location-settings resolution started in fetchCurrentLocation. Only
     * RESULT_OK continues to the location stream.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 1002) {
            if (resultCode == Activity.RESULT_OK) requestLastKnownLocation()
            return
        }
        // Must match the request code passed to launchForResult in setupViews.
        if (requestCode == 2001) {
            if (resultCode != Activity.RESULT_OK || data == null) return
            // The flag is cleared before the address is checked. An empty address therefore still
            // makes the next camera idle skip its update.
            useCurrentLocation = false
            val address = data.extras!!.getString("key_address", "")
            if (address.isNullOrEmpty()) return
            binding.edtLocation.setText(address)
            try {
                // If geocoding returns null, the text is set but the camera stays where it is.
                // Exceptions from geocoding are logged to analytics and shown as a toast.
                val addressLatLng = geocodeAddress(address, requireContext())
                // googleMap is assigned again here, so this path works even if the first map-ready
                // callback has not run yet.
                binding.mvDelivery.getMapAsync(object : OnMapReadyCallback {
                    override fun onMapReady(map: GoogleMap) {
                        googleMap = map
                        addressLatLng?.let {
                            animateCameraTo(it.latitude, it.longitude)
                        }
                    }
                })
            } catch (th: Exception) {
                AnalyticsHolder.instance.logException(th)
                StringResources.error_occurred.toastResource(context)
            }
            return
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Jumps with moveCamera and does not animate. Callers either check googleMap first or assign
     * it just before calling.
     */
    private fun animateCameraTo(lat: Double, lng: Double) {
        googleMap.moveCamera(CameraUpdateFactory.newLatLng(LatLng(lat, lng)))
    }

    /**
     * Each provider object is a stateless function used as a lazy initializer. Every fragment
     * instance still gets its own lazily created value.
     */
    private object SessionStoreProvider : () -> ConfirmLocationComponent {

        override fun invoke(): ConfirmLocationComponent {
            return AuthComponents.confirmLocationComponent
        }
    }

    /**
     * A PublishSubject replays nothing, so a subscriber sees only values pushed after it
     * subscribes.
     */
    private object LoadingSubjectProvider : () -> PublishSubject<Boolean> {

        override fun invoke(): PublishSubject<Boolean> {
            return PublishSubject.create()
        }
    }

    private object LocationRequestProvider : () -> LocationSettingsRequest {

        override fun invoke(): LocationSettingsRequest {
            val locRequest = LocationRequest().apply { setPriority(100) }
            // Wraps the one request into the settings request that fetchCurrentLocation checks.
            return LocationSettingsRequest.Builder().run { addLocationRequest(locRequest) }.build()
        }
    }

    /**
     * A new composite per fragment instance, created the first time a subscription is added or
     * clear() runs.
     */
    private object DisposablesProvider : () -> CompositeDisposable {

        override fun invoke(): CompositeDisposable {
            return CompositeDisposable()
        }
    }
}
