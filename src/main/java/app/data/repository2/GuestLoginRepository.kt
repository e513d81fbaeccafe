/*
 * Signs a guest in by fetching a dummy user from the remote source, storing it locally,
 * reverse-geocoding the given coordinates, creating a remote address from that result and saving
 * it locally. Progress and outcome are pushed to one shared subject, which callers read through
 * observeLocation(). Subscriptions are added to the injected composite, so disposing it cancels
 * work that is still running. Analytics objects record sign-up success or failure as side effects
 * of the chain.
 */
package app.data.repository2

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import analytics.AnalyticsHolder
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.extensions.addTo
import app.extensions.doOp
import app.extensions.failed
import app.extensions.toReadableString
import app.extensions.getEmptyString
import app.extensions.getStringOrEmpty
import app.extensions.loading
import app.extensions.performOnBackOutOnMain
import app.extensions.success
import app.network.Result
import app.network.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import org.joda.time.LocalDateTime

class GuestLoginRepository(
    private val appContext: Context,
    private val localSource: UserRepository,
    private val remoteSource: RemoteSource,
    private val preferences: SharedPreferences,
    private val scheduler: SchedulerProvider,
    private val disposables: CompositeDisposable
) : LocationSource {

    /**
     * A PublishSubject replays nothing, so observers must subscribe before updateLocation() runs
     * or they miss the loading and result events.
     */
    private val resultSubject: Subject<Result<Unit>> = PublishSubject.create()
    /**
     * Read from preferences once, on first access; later writes to the preference are not seen by
     * this instance.
     */
    private val leadPrimaryId by lazy { preferences.getStringOrEmpty("lead_primary_id") }

    /**
     * Each call starts an independent chain against the same subject, so overlapping calls
     * interleave their events.
     */
    override fun updateLocation(latitude: Double, longitude: Double, label: String) {
        observeLocation().loading()
        remoteSource.generateDummyUser()
            .doOp {
                // Only report the dummy user against a lead when a lead id is stored
                if (readLeadPrimaryId().isNotEmpty())
                    // Passes the generated dummy id; the stored lead id is added inside
                    // logLeadIdForDummy, so the remote call receives (lead id, dummy id).
                    logLeadIdForDummy(it.dummyId ?: getEmptyString())
            }.flatMap { localSource.saveDummyUser(it) }
            .flatMap { remoteSource.reverseGeocode(latitude, longitude) }
            .doOp {
                // The same sign-up facts go to several analytics calls with different key styles;
                // each calls now() separately, so timestamps may differ slightly.
                AnalyticsHolder.wrapper.logCleverTapEvent(
                    "LL_User_Signed_Up",
                    mapOf("Page" to "User_Arrival")
                )
                AnalyticsHolder.wrapper.logCleverTapEvent(
                    "Sign up successful",
                    mapOf(
                        "Location Set" to "lat&lng:" + latitude + "&" + longitude,
                        "Date & Time Stamp" to LocalDateTime.now()
                            .toReadableString()
                    )
                )

                AnalyticsHolder.wrapper.logEvent(
                    "Sign_up_successful", mapOf(
                        "Location_Set" to "lat&lng:" + latitude + "&" + longitude,
                        "Date_Time_Stamp" to LocalDateTime.now()
                            .toReadableString()
                    )
                )
                AnalyticsHolder.wrapper.trackEvent(
                    "Sign_up_successful", mapOf(
                        "Location_Set" to "lat&lng:" + latitude + "&" + longitude,
                        "Date_Time_Stamp" to LocalDateTime.now()
                            .toReadableString()
                    )
                )
            }
            .flatMap {
                // it is the reverse-geocode result, used together with the raw coordinates and
                // label.
                remoteSource.createAddress(latitude, longitude, label, it)
            }.map {
                // The broadcast fires once the remote address exists but before saveAddress
                // completes locally.
                sendAddressChangeBroadcast()
                return@map it.toSavedAddress()
            }.flatMap {
                localSource.saveAddress(it)
            }
            .doOp(GuestLoginSuccessTracker)
            .doOnError(GuestLoginFailureTracker)
            .performOnBackOutOnMain(scheduler)
            .subscribe(
                observeLocation()::success,
                observeLocation()::failed
            )
            .addTo(disposables)
    }

    override fun observeLocation(): Subject<Result<Unit>> = resultSubject

    private fun readLeadPrimaryId(): String = leadPrimaryId

    private fun logLeadIdForDummy(leadId: String) {
        // Fire-and-forget: its result and errors are discarded, so a failure here does not fail
        // the sign-in chain.
        remoteSource.logLeadIdForDummy(readLeadPrimaryId(), leadId)
            .performOnBackOutOnMain(scheduler)
            .subscribe(NoOpSuccessConsumer, NoOpErrorConsumer)
            .addTo(disposables)
    }

    private fun sendAddressChangeBroadcast() {
        // Receivers must register for this exact action string to be notified.
        LocalBroadcastManager.getInstance(appContext).sendBroadcast(Intent("address-change"))
    }

    /**
     * Logs a successful guest login for each value the chain emits after the local address save.
     */
    object GuestLoginSuccessTracker : (Unit) -> Unit {
        override fun invoke(unit: Unit) {
            AnalyticsHolder.wrapper.logFirebaseEvent("Guest User Login Successful", Bundle())
        }
    }

    object GuestLoginFailureTracker : Consumer<Throwable> {
        override fun accept(error: Throwable) {
            AnalyticsHolder.wrapper.logFirebaseEvent("Guest User Login Fail", Bundle())
        }
    }

    /**
     * Success and error are both ignored for the side request in logLeadIdForDummy.
     */
    object NoOpSuccessConsumer : Consumer<Unit> {
        override fun accept(value: Unit) {
        }
    }

    object NoOpErrorConsumer : Consumer<Throwable> {
        override fun accept(error: Throwable) {
        }
    }

}
