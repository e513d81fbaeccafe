/*
 * Turns map positions into address text and runs the sign-up step that saves a labelled address.
 * Both flows publish loading, success and failure states on subjects that the screen reads through
 * the two repository properties. updateLocation reverse-geocodes a point and feeds addressText.
 * updateLocationWithLabel geocodes the point, adds the address remotely, shortens it, saves it
 * locally, logs analytics and feeds saveResults. Both subscriptions go into the shared composite
 * disposable, so clearing it drops any pending result.
 */
package app.address.signup

import android.content.Context
import android.content.Intent
import analytics.AnalyticsHolder
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.extensions.addTo as addToComposite
import app.extensions.doOp as doOnEachSingle
import app.extensions.failed
import app.extensions.toReadableDateTime
import app.extensions.loading as postLoading
import app.extensions.performOnBackOutOnMain as subscribeOnBackObserveOnMainSingle
import app.extensions.success
import app.network.Result
import app.network.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import org.joda.time.LocalDateTime
import org.json.JSONObject

class AddressSignUpPresenter(private val context: Context,
                             private val local: AddressSaver,
                             private val remote: AddressRemoteSource,
                             private val scheduler: SchedulerProvider,
                             private val compositeDisposable: CompositeDisposable) : ConfirmLocationRepository {

    /**
     * A PublishSubject replays nothing, so an observer that subscribes after a state is posted
     * never sees that state.
     */
    private val addressSubject: Subject<Result<String>>
            = PublishSubject.create<Result<String>>()
    private val signUpSubject: Subject<Result<Unit>>
            = PublishSubject.create<Result<Unit>>()
    /**
     * Holds only the latest geocode subscription, so the next call can take it back out of the
     * composite.
     */
    private var geocodeDisposable: Disposable? = null

    /**
     * Sent only from the success branch of the sign-up chain, after every step has succeeded.
     */
    private fun broadcastAddressChange() {
        LocalBroadcastManager.getInstance(context)
                .sendBroadcast(Intent("address-change"))
    }

    override fun updateLocation(lat: Double, lng:Double) {
        addressSubject.postLoading()
        // Each call drops the request still running from the call before, so only the latest
        // location posts a result.
        geocodeDisposable?.let { compositeDisposable.remove(it) }
        // The Disposable returned by subscribe is both stored here and added to the composite
        // through also, so both hold the same subscription.
        geocodeDisposable = remote.reverseGeocode(lat, lng)
                .subscribeOnBackObserveOnMainSingle(scheduler = scheduler)
                .subscribe({
                    addressSubject.success(it)
                }, {
                    addressSubject.failed(it)
                }).also { it.addToComposite(compositeDisposable) }
    }

    override fun updateLocationWithLabel(lat: Double, lng: Double, label: String) {
        signUpSubject.postLoading()
        // Each step runs only after the one before it succeeds, and the geocoded text feeds
        // addAddress. This subscription is not stored, so a second call does not cancel the first,
        // and both can post to signUpSubject.
        remote.reverseGeocode(lat, lng)
                .flatMap {
                    remote.addAddress(lat, lng, label, it)
                }
                .map{
                    it.toShortAddress()
                }
                .doOnEachSingle{
                    AnalyticsHolder.instance
                            .logSingularEvent("Add Address On SignUp Successful", JSONObject().apply {
                                put("Address Id", it.id)
                                put("Address Label", it.label)
                                put("Google Address", it.googleAddress)
                                put("Latitude", it.latLng.latitude)
                                put("Longitude", it.latLng.longitude)
                            })
                }
                .flatMap { local.saveAddress(it) }
                .doOnEachSingle{
                    val analytics = AnalyticsHolder.instance
                    analytics.logCleverTapEvent("LL_User_Signed_Up",
                            mapOf("Page" to "Confirm_Location"))
                    analytics.logCleverTapEvent("Sign up successful",
                        mapOf("Location Set" to "lat&lng:"+"$lat"+"&"+"$lng",
                            "Date & Time Stamp" to LocalDateTime.now().toReadableDateTime()))
                    analytics.logEvent("Sign_up_successful",
                        mapOf("Location_Set" to "lat&lng:"+"$lat"+"&"+"$lng",
                            "Date_Time_Stamp" to LocalDateTime.now().toReadableDateTime()))
                    analytics.trackEvent("Sign_up_successful",
                        mapOf("Location_Set" to "lat&lng:"+"$lat"+"&"+"$lng",
                            "Date_Time_Stamp" to LocalDateTime.now().toReadableDateTime()))
                }
                .doOnError {
                    AnalyticsHolder.instance
                            .logSingularEvent("Add Address On SignUp Fail", JSONObject().apply {
                                put("Latitude", lat)
                                put("Longitude", lng)
                                put("Address Label", label)
                            })
                }
                .subscribeOnBackObserveOnMainSingle(scheduler)
                .subscribe({
                    // The broadcast goes out before success is posted.
                    broadcastAddressChange()
                    signUpSubject.success(it)
                }, {
                    signUpSubject.failed(it)
                }).addToComposite(compositeDisposable)
    }

    /**
     * Returns the same subject on every read, and its Subject type lets callers push values into
     * it as well.
     */
    override val saveResults: Subject<Result<Unit>> get() = signUpSubject

    override val addressText: Subject<Result<String>> get() = addressSubject

}
