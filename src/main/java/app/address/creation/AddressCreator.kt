/*
 * Wraps the remote and local address sources behind three PublishSubjects, each carrying Result
 * values for one kind of request: saving an address, checking a point and geocoding coordinates.
 * Each request first posts a loading state to its subject, runs the remote call through the given
 * scheduler, then sends success or failure to that same subject. Every subscription is added to
 * the shared CompositeDisposable, so disposing it drops pending requests. PublishSubjects do not
 * replay, so observers must subscribe before calling a request method or they miss its results.
 */
package app.address.creation

import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import analytics.AnalyticsHolder
import app.extensions.addTo as addToComposite
import app.extensions.doOp as doOnEachSingle
import app.extensions.failed
import app.extensions.loading as postLoading
import app.extensions.performOnBackOutOnMain as subscribeOnBackObserveOnMainSingle
import app.extensions.success
import app.network.Result
import app.network.SchedulerProvider
import com.symelor.core.utils.LatLng
import com.symelor.data.repository.model.FullAddress
import com.symelor.data.remote.model2.AddressCheckerRemote
import com.symelor.data.remote.model2.LongShortAddress
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import org.json.JSONObject

class AddressCreator(
    private val context: Context,
    private val remote: AddressRemoteSource,
    private val local: AddressLocalSource,
    private val scheduler: SchedulerProvider,
    private val compositeDisposable: CompositeDisposable
) : AddressDataRepository {

    /**
     * Each subject is created once and returned by its getter, so repeated calls of a request
     * method all report to the same observers.
     */
    private val addressSubject = PublishSubject.create<Result<LongShortAddress>>()
    private val addressCheckerSubject = PublishSubject.create<Result<AddressCheckerRemote>>()
    private val saveSubject = PublishSubject.create<Result<Unit>>()

    override fun getAddressState(): PublishSubject<Result<Unit>> {
        return saveSubject
    }

    /**
     * Runs in order: create remotely, log analytics, re-fetch the whole list, store it locally,
     * optionally broadcast, then report. An error at any step skips the later steps and reaches
     * failed.
     */
    override fun createAddress(address: FullAddress, notifyChange: Boolean) {
        getAddressState().postLoading()
        val remoteSource = remote.createAddress(address, notifyChange).doOnEachSingle {
            val analytics = AnalyticsHolder.instance
            analytics.logCleverTapEvent(
                "New location added",
                mapOf("Address set" to it.googleAddress)
            )
            AnalyticsHolder.instance.logCleverTapEvent(
                "LL_Location_Access",
                mapOf(
                    "Page" to "AddressCreation_BottomSheet",
                    "Address" to it.googleAddress
                )
            )
            // The event takes the uid and label returned by the server, not those of the input
            // address.
            analytics.logSingularEvent("Create Address", JSONObject().apply {
                put("Address Id", it.uid)
                put("Address Label", it.label)
                put("Google Address", it.googleAddress)
                put("Latitude", it.latLng.latitude)
                put("Longitude", it.latLng.longitude)
            })
        }.flatMap {
            // reload the full address list so it can be stored locally
            remote.fetchAddresses().map { it.results }
        }
        // The broadcast fires only after the local save emits, so receivers of "address-change"
        // can read the updated list; receivers must register that exact action string.
        val localSource = remoteSource.flatMap(local::saveAddresses).doOnEachSingle {
                if (notifyChange) {
                    LocalBroadcastManager.getInstance(context).sendBroadcast(Intent("address-change"))
                }
            }.subscribeOnBackObserveOnMainSingle(scheduler)
        localSource.subscribe(getAddressState()::success, getAddressState()::failed).addToComposite(compositeDisposable)
    }

    /**
     * Results go to getAddressDetails(), not to the save state.
     */
    override fun checkAddress(latLng: LatLng) {
        getAddressDetails().postLoading(true)
        remote.checkAddress(latLng).subscribeOnBackObserveOnMainSingle(scheduler)
            .subscribe(getAddressDetails()::success, getAddressDetails()::failed)
            .addToComposite(compositeDisposable)
    }

    override fun getDeliveryLocation(): PublishSubject<Result<LongShortAddress>> {
        return addressSubject
    }

    /**
     * Geocodes raw coordinates and sends the resulting LongShortAddress to getDeliveryLocation()
     * observers.
     */
    override fun updateLocation(lat: Double, lng: Double) {
        getDeliveryLocation().postLoading(true)
        remote.geocodeLocation(lat, lng).subscribeOnBackObserveOnMainSingle(scheduler)
            .subscribe(getDeliveryLocation()::success, getDeliveryLocation()::failed)
            .addToComposite(compositeDisposable)
    }

    override fun getAddressDetails(): PublishSubject<Result<AddressCheckerRemote>> {
        return addressCheckerSubject
    }

}
