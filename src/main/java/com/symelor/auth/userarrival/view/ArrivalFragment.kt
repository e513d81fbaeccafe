/*
 * Lets a guest user enter the app by setting a location. A button press checks the fine-location
 * permission, starts location updates and verifies the device location settings before sending
 * coordinates to the view model. Permission answers arrive through the EasyPermissions callbacks,
 * and settings-dialog answers arrive through onActivityResult; both rejoin the same settings
 * check. The view model's arrival resource then drives the loading state, an error message or the
 * host's success callback. Dependencies are injected at attach time, and the host activity must
 * implement ArrivalCallbacks.
 */
package com.symelor.auth.userarrival.view

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.symelor.sharedui.activities.base.BaseFragment
import io.sentry.android.core.SentryLogcatAdapter
import javax.inject.Inject
import pub.devrel.easypermissions.EasyPermissions
import unnamed.Analytics
import unnamed.ArrivalCallbacks
import unnamed.ArrivalComponent
import unnamed.ArrivalViewModel
import unnamed.ArrivalViewModelFactory
import com.symelor.auth.userarrival.view.ComponentProvider
import unnamed.FragmentArrivalBinding
import unnamed.LocationHelper
import unnamed.R
import unnamed.Resource
import app.ui.util.visible

class ArrivalFragment : BaseFragment(), EasyPermissions.PermissionCallbacks {

    override val logTag: String = "ArrivalFragment"

    private lateinit var binding: FragmentArrivalBinding

    @Inject
    lateinit var locationHelper: LocationHelper

    private var callbacks: ArrivalCallbacks? = null

    /**
     * Built on first access, which happens in onAttach.
     */
    private val component: ArrivalComponent by lazy {
        ComponentProvider.arrivalComponent()
    }

    @Inject
    lateinit var viewModelFactory: ArrivalViewModelFactory

    /**
     * The factory is read only when the view model is first used, so viewModelFactory must already
     * be injected by then; onAttach sets it before any view callback runs.
     */
    private val viewModel: ArrivalViewModel by viewModels(
        factoryProducer = { viewModelFactory }
    )

    override fun onAttach(context: Context) {
        // Injection runs first so both injected fields are set before the location helper or view
        // model is touched.
        component.inject(this)
        super.onAttach(context)
        // A host that does not implement ArrivalCallbacks makes attach fail with a
        // RuntimeException, instead of silently losing login and success events.
        callbacks = context as? ArrivalCallbacks ?: throw RuntimeException()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentArrivalBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupClickListeners()
        observeViewModel()
    }

    private fun setupClickListeners() {
        // The login link is forced visible here, and setLoading toggles it later.
        binding.tvLogin.visible()
        binding.tvLogin.setOnClickListener {
            callbacks?.onLoginClick()
        }

        binding.btnSetLocation.setOnClickListener {
            checkLocationPermission()
        }
    }

    private fun checkLocationPermission() {
        // With the permission already held, updates start and the settings check proceeds.
        // Otherwise the system prompt is shown with the rationale string, and the answer returns
        // through onRequestPermissionsResult.
        if (EasyPermissions.hasPermissions(
                mContext,
                Manifest.permission.ACCESS_FINE_LOCATION
            )
        ) {
            locationHelper.startLocationUpdates()
            checkLocationSettings()
        } else {
            EasyPermissions.requestPermissions(
                this,
                getString(R.string.rationale_location_permission),
                RC_LOCATION_PERMISSION,
                Manifest.permission.ACCESS_FINE_LOCATION
            )
        }
    }

    private fun checkLocationSettings() {
        val client = LocationServices.getSettingsClient(mContext)

        // Asks whether the current device settings can satisfy a high-accuracy request. Success
        // means they can, and a failure may carry a dialog that resolves it.
        val builder = LocationSettingsRequest.Builder()
            .addLocationRequest(LocationRequest().apply {
                priority = LocationRequest.PRIORITY_HIGH_ACCURACY
            })

        val task = client.checkLocationSettings(builder.build())

        task.addOnCompleteListener { taskResult ->
            if (taskResult.isSuccessful) {
                // This reading comes right after updates start, so a fix may not exist yet; a zero
                // latitude is treated as no fix.
                val location = locationHelper.getLatLng()
                if (location.latitude == 0.0) {
                    // No location fix: fall back to a default location
                    location.latitude = 19.1178548
                    location.longitude = 72.8631304
                }
                // Analytics events fire only on the success path, just before the arrival request
                // is made.
                val tracker = Analytics.getTracker()
                tracker.trackEvent("Guest User Login Initiated")
                tracker.logEvent("Guest_User_Clicked")
                viewModel.setUserArriving(location.latitude, location.longitude)
            } else {
                try {
                    val exception = taskResult.exception
                    if (exception is ResolvableApiException) {
                        // The settings dialog's outcome returns through this fragment's
                        // onActivityResult with REQUEST_CHECK_SETTINGS. Failures that are not
                        // resolvable end the flow with no message.
                        startIntentSenderForResult(
                            exception.resolution.intentSender,
                            REQUEST_CHECK_SETTINGS, null, 0, 0, 0, null
                        )
                    }
                } catch (e: IntentSender.SendIntentException) {
                    SentryLogcatAdapter.e(logTag, "Loc error:", e)
                }
            }
        }
    }

    private fun observeViewModel() {
        // Observing with viewLifecycleOwner stops delivery once the view is destroyed, so binding
        // is not touched after that.
        viewModel.userArrivalResponse.observe(viewLifecycleOwner) { resource ->
            when (resource) {
                is Resource.Loading -> setLoading(resource.isLoading)
                is Resource.Success -> callbacks?.onUserArrivalSuccess()
                is Resource.Error -> showErrorMessage(resource.message)
            }
        }
    }

    private fun setLoading(isLoading: Boolean) {
        // While loading, the progress bar replaces the login link and button. INVISIBLE keeps
        // their layout space so the screen does not shift, while the bar is GONE when idle.
        binding.tvLogin.visibility = if (isLoading) View.INVISIBLE else View.VISIBLE
        binding.btnSetLocation.visibility = if (!isLoading) View.VISIBLE else View.INVISIBLE
        binding.pbProgress.visibility = if (!isLoading) View.GONE else View.VISIBLE
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled settings dialog falls through here and nothing more happens, so the user
        // must press the button again.
        if (requestCode == REQUEST_CHECK_SETTINGS && resultCode == Activity.RESULT_OK) {
            locationHelper.startLocationUpdates()
            checkLocationSettings()
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Cleared so that clicks or results arriving after detach do not reach the old host.
        callbacks = null
    }

    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        // Running the check again now finds the permission held, so it continues down its first
        // branch.
        if (requestCode == RC_LOCATION_PERMISSION) {
            checkLocationPermission()
        }
    }

    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        // Continue the flow even without the location permission
        locationHelper.startLocationUpdates()
        // Unlike the granted path, this skips the permission check, so it cannot loop back into
        // another request.
        checkLocationSettings()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwarding lets EasyPermissions decide whether the request was granted or denied, and
        // call onPermissionsGranted or onPermissionsDenied on this fragment.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    companion object {
        /**
         * Distinct codes keep permission results separate from settings-dialog results.
         */
        private const val RC_LOCATION_PERMISSION = 105
        private const val REQUEST_CHECK_SETTINGS = 106
    }
}
