/*
 * Backs the add-address screen: it turns a latitude and longitude into an address string and saves
 * a chosen address remotely before refreshing the stored list locally. Each public call builds one
 * RxJava Single, applies the scheduler helper, and sends loading, success or failure into one of
 * two PublishSubjects that callers observe. Every subscription goes into the shared
 * CompositeDisposable, so disposing it cancels requests still running. Because the subjects are
 * PublishSubjects, an observer sees only results emitted after it subscribes.
 */
package app.addaddress.repo

import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import analytics.AnalyticsHolder
import analytics.FacebookEvent
import app.extensions.addTo as addToComposite
import app.extensions.doOp as doOnEachSingle
import app.extensions.failed
import app.extensions.loading as postLoading
import app.extensions.performOnBackOutOnMain as subscribeOnBackObserveOnMainSingle
import app.extensions.success
import app.network.Result
import app.network.SchedulerProvider
import com.symelor.data.address.model.ShortAddress
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject

class AddAddressRepository(
    private val context: Context,
    private val local: AddressLocalSource,
    private val remote: AddressRemoteSource,
    private val scheduler: SchedulerProvider,
    private val compositeDisposable: CompositeDisposable
) : AddressRepository {

    private val TAG = "AddAddressRepo"
    /**
     * Carries reverse-geocoding results; emits a loading state before each request, then the
     * address string or an error.
     */
    private val addressResultSubject = PublishSubject.create<Result<String>>()
    /**
     * Carries the outcome of saving an address.
     */
    private val successSubject = PublishSubject.create<Result<Unit>>()

    override val locationStream: PublishSubject<Result<String>>
        get() = addressResultSubject

    override val addressUpdates: PublishSubject<Result<Unit>>
        get() = successSubject

    /**
     * Each call starts an independent request, so overlapping calls may deliver results in any
     * order.
     */
    override fun updateLocation(latitude: Double, longitude: Double) {
        // Loading goes out before the request so observers can show progress.
        locationStream.postLoading(true)
        remote.reverseGeocode(latitude, longitude)
            .subscribeOnBackObserveOnMainSingle(scheduler)
            .subscribe(locationStream::success, locationStream::failed)
            .addToComposite(compositeDisposable)
    }

    /**
     * The pipeline runs in order: add the address remotely, log analytics, fetch the full list,
     * then store it locally. An error at any step skips the later steps and reaches the failed
     * handler.
     */
    override fun selectAddress(address: ShortAddress) {
        addressUpdates.postLoading()
        remote.addAddress(address)
            .doOnEachSingle {
                AnalyticsHolder.instance.logCleverTapEvent(
                    "New location added",
                    mapOf("Address set" to it.googleAddress)
                )
                AnalyticsHolder.instance.logFBEvent(
                    details = mapOf(
                        "Page" to "Add_Address",
                        "Address_set" to it.googleAddress
                    ),
                    facebookEvent = FacebookEvent.COMPLETE_REGISTRATION
                )
                AnalyticsHolder.instance.logCleverTapEvent(
                    "LL_Location_Access",
                    mapOf("Page" to "Add_Address", "Address" to it.googleAddress)
                )
            }
            .flatMap { remote.fetchAddresses().map { response -> response.results } }
            .flatMap(local::saveAddresses)
            // let local listeners know that the stored addresses changed
            .doOnEachSingle { LocalBroadcastManager.getInstance(context).sendBroadcast(Intent("address-change")) }
            .subscribeOnBackObserveOnMainSingle(scheduler)
            .subscribe(addressUpdates::success, addressUpdates::failed)
            .addToComposite(compositeDisposable)
    }
}
