/*
 * Lets the user set a location either by typing a query that fetches place suggestions or by
 * tapping a locate-me button that asks for location permission, checks device location settings
 * and then fetches the current position. The locate-me path runs in this order: onLocateMeClicked
 * requests permission, onRequestPermissionsResult passes the result to EasyPermissions, which runs
 * grabLocation. grabLocation either loads the location at once or shows a settings dialog whose
 * result returns through onActivityResult. Typed text goes through handleSearchInput to the view
 * model, whose LiveData fills the suggestion list and progress bars. Rx subscriptions from both
 * paths collect in disposables, which are cleared when the view is destroyed.
 */
package com.symelor.auth.locationGrabber.view

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.fragment.app.viewModels
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationSettingsRequest
import com.symelor.auth.R
import com.symelor.auth.locationGrabber.dataModels.AutoCompletePrediction
import com.symelor.auth.numberValidation.view.AuthInteraction
import com.symelor.sharedui.activities.base.BaseFragment
import io.sentry.android.core.SentryLogcatAdapter
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.EasyPermissions
import pub.devrel.easypermissions.PermissionRequest
import unnamed.Analytics
import unnamed.AuthComponent
import unnamed.ComponentProvider
import unnamed.CompositeDisposable
import unnamed.ForgotPasswordBinding
import unnamed.LocationHelper
import unnamed.LocationViewModel
import unnamed.ResolvableLocationException
import unnamed.Resource
import unnamed.Scheduler
import unnamed.SettingsClients
import unnamed.StoreDefaults
import unnamed.SuggestionsAdapter
import unnamed.ViewModelFactory
import unnamed.applySchedulers
import unnamed.handleAfterTextChanged
import unnamed.hide
import unnamed.houston
import unnamed.onAnimationEnd
import unnamed.retryDelay
import unnamed.show
import app.ui.util.showKeyboard

class ForgotPasswordFragment : BaseFragment() {
    override val logTag: String = "ForgotPasswordFragment"
    /**
     * Assigned in onCreateView, so every method that touches a view must run after that.
     */
    private lateinit var binding: ForgotPasswordBinding

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var scheduler: Scheduler

    @Inject
    lateinit var locationHelper: LocationHelper

    /**
     * The host is set in onAttach and nulled in onDetach, so the fragment does not keep a
     * reference to it after detaching.
     */
    private var authInteraction: AuthInteraction? = null
    /**
     * Created once per fragment instance, so the same adapter is reattached to the list each time
     * the view is recreated.
     */
    private val adapter = SuggestionsAdapter()
    private val disposables by lazy { CompositeDisposable() }
    private val component: AuthComponent by lazy { ComponentProvider.authComponent() }
    /**
     * Built on first use and reused by every grabLocation call; the intervals are in milliseconds,
     * so updates are requested every 10 s and at most every 5 s.
     */
    private val settingsRequest: LocationSettingsRequest by lazy {
        val locationRequest = LocationRequest()
        locationRequest.interval = 10000
        locationRequest.fastestInterval = 5000
        locationRequest.priority = LocationRequest.PRIORITY_HIGH_ACCURACY

        LocationSettingsRequest.Builder().addLocationRequest(locationRequest)
            .build()
    }

    /**
     * The factory is read lazily on first access, which happens in onViewCreated, after onAttach
     * has filled the injected fields.
     */
    val viewModel: LocationViewModel by viewModels(
        factoryProducer = { viewModelFactory }
    )

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so the lateinit fields are set before any later
        // callback reads them.
        component.inject(this)
        super.onAttach(context)
        // The activity is tried first, then the parent fragment; if neither implements
        // AuthInteraction, attaching fails with a RuntimeException.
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
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = ForgotPasswordBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Dropping the subscriptions here stops loading callbacks from touching binding after the
        // view is gone.
        disposables.clear()
        super.onDestroyView()
    }

    override fun onDetach() {
        super.onDetach()
        authInteraction = null
    }

    /**
     * Not called directly here; EasyPermissions runs it when the permission request with
     * LOCATION_PERMISSION_REQUEST_CODE is granted, including when the permission was already held.
     */
    @AfterPermissionGranted(LOCATION_PERMISSION_REQUEST_CODE)
    private fun grabLocation() {
        SettingsClients.getSettingsClient(baseContext)
            .checkLocationSettings(settingsRequest)
            .addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    // All location settings are satisfied. The client can initialize location updates
                    // here.
                    locationHelper.startLocationUpdates()
                    loadCurrentLocation()
                } else {
                    val exception = task.exception
                    if (exception is ResolvableLocationException) {
                        // If the dialog cannot be launched, the error is only logged and no
                        // location is loaded.
                        try {
                            // Show the resolution dialog; the result arrives in onActivityResult().
                            startIntentSenderForResult(
                                exception.resolution.intentSender, REQUEST_CHECK_SETTING,
                                null, 0, 0, 0, null
                            )
                        } catch (e: IntentSender.SendIntentException) {
                            SentryLogcatAdapter.e(logTag, "Loc error:", e)
                        }
                    }
                }
            }
    }

    override fun onActivityResult(
        requestCode: Int, resultCode: Int, data: Intent?
    ) {
        // Only RESULT_OK from the settings dialog starts loading; a cancelled dialog leaves the
        // screen as it is, and other request codes go to super.
        when (requestCode) {
            REQUEST_CHECK_SETTING -> {
                // Result of the location settings resolution dialog.
                if (resultCode == Activity.RESULT_OK) {
                    loadCurrentLocation()
                }
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        when (requestCode) {
            LOCATION_PERMISSION_REQUEST_CODE -> {
                // Passing this as the receiver lets EasyPermissions find and call the
                // @AfterPermissionGranted method, grabLocation.
                EasyPermissions.onRequestPermissionsResult(
                    requestCode, permissions, grantResults, this
                )
            }
            else -> super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupViews()
        observeViewModel()
    }

    private fun setupViews() {

        // Set as the background so showLoadingState and hideLoadingState can cast it to
        // AnimationDrawable; if it is another drawable type, the safe casts do nothing.
        binding.ivLoader.setBackgroundResource(R.drawable.g_loader_frames)
        binding.btnLocateMe.setOnClickListener { onLocateMeClicked(it) }
        // Tapping anywhere in the box focuses the field and opens the keyboard.
        binding.llSearchBox.setOnClickListener {
            binding.edtLocationQuery.requestFocus()
            binding.edtLocationQuery.showKeyboard()
        }

        binding.edtLocationQuery.handleAfterTextChanged {
            handleSearchInput(it)
        }

        binding.rvPlacesSuggestions.adapter = adapter
    }

    private fun observeViewModel() {
        // Only events of type 671 are handled; their data is cast to AutoCompletePrediction, and
        // the cast throws if it holds anything else.
        adapter.clickEvents().subscribe {
            when (it.type) {
                671 -> {
                    val prediction = it.data as AutoCompletePrediction
                    viewModel.selectPlace(prediction.placeId)
                }
            }
        }.houston(disposables)

        // Loading toggles the horizontal bar, Success replaces the whole suggestion list, and
        // Error goes to tryToastAgain.
        viewModel.predictions.observe(viewLifecycleOwner) {
            when (it) {
                is Resource.Loading -> binding.progressHorizontal.visibility =
                    if (it.isLoading) View.VISIBLE else View.GONE
                is Resource.Success -> adapter.setItems(it.data)
                is Resource.Error -> tryToastAgain(it.error)
            }
        }

        // Success needs no UI work here; this observer only drives the spinner and reports errors.
        viewModel.selectedLocation.observe(viewLifecycleOwner) {
            when (it) {
                is Resource.Loading -> binding.progress.visibility =
                    if (it.isLoading) View.VISIBLE else View.GONE
                is Resource.Success -> {}
                is Resource.Error -> tryToastAgain(it.error)
            }
        }
    }

    /**
     * The button's tag acts as an in-progress flag: it is set when a fade starts and cleared in
     * onAnimationEnd, so text changes during a fade start no second animation. For example, typing
     * "a" starts a fade-out; typing "ab" before it ends skips the animation but still searches.
     * Clearing the field once the fade-out has ended fades the button back in and hides the list.
     */
    private fun handleSearchInput(query: String) {
        if (isVisible) {
            // Blank input fades the controls back in but triggers no search and no analytics
            // event.
            if (query.isBlank()) {
                if (binding.btnLocateMe.visibility == View.GONE) {
                    if (binding.btnLocateMe.getTag() == null) {
                        binding.vDivider.show()
                        binding.tvOr.show()

                        val fadeInAnimation =
                            AnimationUtils.loadAnimation(baseContext, R.anim.fade_in)
                        fadeInAnimation.onAnimationEnd {
                            binding.btnLocateMe.show()
                            binding.vDivider.show()
                            binding.tvOr.show()
                            binding.btnLocateMe.setTag(null)
                        }

                        binding.btnLocateMe.setTag(StoreDefaults.defaultTag())
                        binding.btnLocateMe.startAnimation(fadeInAnimation)

                        binding.rvPlacesSuggestions.hide()
                    }
                }

            } else {
                if (binding.btnLocateMe.visibility == View.VISIBLE) {
                    if (binding.btnLocateMe.getTag() == null) {
                        binding.vDivider.hide()
                        binding.tvOr.hide()

                        val fadeOutAnimation =
                            AnimationUtils.loadAnimation(baseContext, R.anim.fade_out)
                        fadeOutAnimation.onAnimationEnd {
                            binding.btnLocateMe.hide()
                            binding.vDivider.hide()
                            binding.tvOr.hide()
                            binding.btnLocateMe.setTag(null)
                        }
                        binding.btnLocateMe.startAnimation(fadeOutAnimation)
                        binding.btnLocateMe.setTag(StoreDefaults.defaultTag());

                        binding.rvPlacesSuggestions.show()
                    }
                }

                // Logged on every non-blank text change, so each keystroke records an event with
                // the current query.
                Analytics.getInstance().logEvent(ANALYTICS_EVENT_LOCATION_SELECTED, mapOf("Entered location manually" to "query:" + query))
                viewModel.searchPlaces(query)
            }
        }
    }

    /**
     * Location updates start even when the fragment is hidden, but the fetch and loading UI run
     * only while it is visible.
     */
    private fun loadCurrentLocation() {
        locationHelper.startLocationUpdates()
        if (isVisible) {

            showLoadingState()
            // The fetch waits 2 s before subscribing, which gives the started updates time to
            // produce a fix. The 10 s timeout comes after the delay and retries in the chain, so
            // it bounds the whole wait. Both success and error restore the idle UI.
            locationHelper.getCurrentLocation()
                .delaySubscription(2, TimeUnit.SECONDS)
                .retryDelay(2)
                .timeout(10, TimeUnit.SECONDS)
                .applySchedulers(scheduler)
                .subscribe({
                    hideLoadingState()
                }, {
                    hideLoadingState()
                    SentryLogcatAdapter.e(logTag, "ee", it)
                })
                .houston(disposables)
        }
    }

    /**
     * Stops the frame animation and sets frame 0 as the image, so a still frame stays visible
     * instead of a blank loader.
     */
    fun hideLoadingState() {
        binding.groupProgressView.show()
        binding.tvCurrentLocation.show()
        (binding.ivLoader.background as? AnimationDrawable)?.let {
            it.stop()
            binding.ivLoader.setImageDrawable(it.getFrame(0))
        }
    }

    /**
     * Hides the progress group and the current-location label while the frame animation runs.
     */
    private fun showLoadingState() {
        binding.groupProgressView.hide()
        binding.tvCurrentLocation.hide()
        (binding.ivLoader.background as? AnimationDrawable)?.start()
    }

    /**
     * If the permission is already granted, EasyPermissions calls grabLocation right away;
     * otherwise the system dialog is shown with the rationale text.
     */
    fun onLocateMeClicked(view: View) {
        Analytics.getInstance().logEvent(ANALYTICS_EVENT_LOCATION_SELECTED, mapOf("Current location" to "selected"))
        EasyPermissions.requestPermissions(
            PermissionRequest.Builder(this, LOCATION_PERMISSION_REQUEST_CODE, Manifest.permission.ACCESS_FINE_LOCATION)
                .setRationale(getString(R.string.permissions_location_rationale))
                .build()
        )
    }

    /**
     * The two request codes differ so onActivityResult and onRequestPermissionsResult can tell
     * their own results apart from results meant for super.
     */
    companion object {
        private const val ANALYTICS_EVENT_LOCATION_SELECTED = "Sign up - location set"
        private const val REQUEST_CHECK_SETTING = 655
        private const val LOCATION_PERMISSION_REQUEST_CODE = 654
    }
}
