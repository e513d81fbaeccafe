/*
 * Runs the guest sign-in flows: requesting an OTP for a mobile number, and creating a dummy user
 * whose location is turned into a stored address. Each flow reports through its own subject, which
 * first gets loading and then success or failure; screens observe these through getUserStream and
 * getLocationStream. Subscriptions go into the shared compositeDisposable, so they end when
 * whoever owns that container clears it. Logged-in state is derived from a stored dummy member uid
 * rather than a flag kept here.
 */
package app.data.repository

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import analytics.AnalyticsHolder
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.auth.view.AuthMode
import app.extensions.addTo
import app.extensions.doOp
import app.extensions.getEmptyString
import app.extensions.failed
import app.extensions.toReadableString
import app.extensions.getStringOrEmpty
import app.extensions.loading
import app.extensions.performOnBackOutOnMain
import app.extensions.success
import app.network.Result
import app.network.SchedulerProvider
import app.network.analytics.Analytics2
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import java.util.concurrent.TimeUnit
import org.joda.time.LocalDateTime
import org.json.JSONObject

class GuestUserManager(


    private val context: Context,
    private val local: LocalDataSource,
    private val remote: RemoteDataSource,
    private val scheduler: SchedulerProvider,
    private val sharedPreferences: SharedPreferences,
    private val compositeDisposable: CompositeDisposable
) : UserRepository {

    /**
     * The argument is ignored; the call only resets the "can_number_prompted_login" key that init
     * registers.
     */
    override fun setLoggedIn(loggedIn: Boolean) {
        Analytics2.reset("can_number_prompted_login")
    }

    /**
     * A PublishSubject keeps no last value, so an observer that subscribes after generateDummyUser
     * has emitted misses that result.
     */
    private val locationStream: Subject<Result<Unit>> = PublishSubject.create()

    override fun getLocationStream(): Subject<Result<Unit>> = locationStream
    /**
     * Read lazily once, so the first access after construction fixes the value; later writes to
     * "lead_primary_id" are not seen by this instance.
     */
    private val leadPrimaryId by lazy { sharedPreferences.getStringOrEmpty("lead_primary_id") }

    /**
     * Any non-empty "dummy_member_uid" counts as logged in; a missing key and an empty string both
     * give false.
     */
    override fun isLoggedIn(): Boolean {
        return sharedPreferences.getStringOrEmpty("dummy_member_uid").let { token ->
            token.isNotEmpty()
        }
    }

    /**
     * Carries the auth mode chosen for a number, plus the time its OTP response was mapped.
     */
    private val userStream: PublishSubject<Result<Pair<AuthMode, Long>>> = PublishSubject.create()

    override fun getUserStream(): PublishSubject<Result<Pair<AuthMode, Long>>> = userStream
    init {
        // Registers the same key that setLoggedIn resets, with a window of 4 minutes.
        Analytics2.register("can_number_prompted_login", 4, TimeUnit.MINUTES)
    }

    /**
     * The OTP is requested only after isRegistered succeeds; a failure in either call ends the
     * chain, logs "Number Validation Fail" and is sent to userStream as a failure.
     */
    override fun saveToken(mobileNumber: String) {
        userStream.loading()


        val disposable = remote
            .isRegistered(mobileNumber)
            .flatMap { userOnboardStatus ->
                remote
                    .requestOtp(mobileNumber)
                    .map {
                        Pair(
                            when (userOnboardStatus.isNew) {
                                // Only isNew == true selects REGISTER; false, and null if the type
                                // allows it, both fall to LOGIN.
                                true -> AuthMode.REGISTER
                                else -> AuthMode.LOGIN
                            },
                            System.currentTimeMillis()
                        )
                    }
            }.doOp {
                AnalyticsHolder.wrapper.logSingularEvent("Number Validation Successful", JSONObject().apply { put("Number", mobileNumber) })
            }.doOnError {
                AnalyticsHolder.wrapper.logSingularEvent("Number Validation Fail", JSONObject().apply { put("Number", mobileNumber) })

            }.performOnBackOutOnMain(scheduler)
            .subscribe(userStream::success, userStream::failed)

        disposable.addTo(compositeDisposable)
    }

    /**
     * Steps run strictly in order: create the dummy, save it locally, reverse-geocode, fetch the
     * full address, then save it. A failure at any step skips the rest and goes to locationStream.
     * The "address-change" broadcast is sent in the map step, before local::saveAddress runs.
     */
    override fun generateDummyUser(lat: Double, lng: Double, label: String) {

        locationStream.loading()

        val disposable = remote
            .generateDummyUser().doOp {
                // Lead logging runs only when a lead id was stored, and as a separate
                // subscription, so its outcome never affects this chain.
                if (leadPrimaryId.isNotEmpty()) {
                    // A null dummyId is sent as the empty string.
                    logLeadIdForDummy(it.dummyId ?: getEmptyString())
                }
            }.flatMap(local::saveDummyUser)
            .flatMap { remote.reverseGeocode(lat, lng) }
            .doOp {
                val analytics = AnalyticsHolder.wrapper
                analytics.logCleverTapEvent("LL_User_Signed_Up", mapOf("Page" to "User_Arrival"))
                analytics.logCleverTapEvent("Sign up successful", mapOf("Location Set" to "lat&lng:$lat&$lng", "Date & Time Stamp" to LocalDateTime.now().toReadableString()))
                analytics.logEvent("Sign_up_successful", mapOf("Location_Set" to "lat&lng:$lat&$lng", "Date_Time_Stamp" to LocalDateTime.now().toReadableString()))
                analytics.trackEvent("Sign_up_successful", mapOf("Location_Set" to "lat&lng:$lat&$lng", "Date_Time_Stamp" to LocalDateTime.now().toReadableString()))
            }
            .flatMap { remote.fetchFullAddress(lat, lng, label, it) }
            .map { sendAddressChangeBroadcast(); it.toSavedAddress() }
            .flatMap(local::saveAddress)
            .doOp {
                AnalyticsHolder.wrapper.logFirebaseEvent("Guest User Login Successful", Bundle())
            }.doOnError {
                AnalyticsHolder.wrapper.logFirebaseEvent("Guest User Login Fail", Bundle())

            }
            .performOnBackOutOnMain(scheduler)
            .subscribe(locationStream::success, locationStream::failed)
            .addTo(compositeDisposable)

    }

    /**
     * Uses LocalBroadcastManager, so only receivers inside this app process get the intent.
     */
    private fun sendAddressChangeBroadcast() {
        LocalBroadcastManager.getInstance(context).sendBroadcast(Intent("address-change"))
    }






    /**
     * Both the success and the error handler are empty, so the result is discarded and a failure
     * is not reported.
     */
    private fun logLeadIdForDummy(dummyId: String) {
        remote
            .logLeadIdForDummy(leadPrimaryId, dummyId)
            .performOnBackOutOnMain(scheduler)
            .subscribe({

            }, {

            }).addTo(compositeDisposable)
    }

}
