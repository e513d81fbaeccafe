/*
 * Keeps the cart's delivery address in step with the user's choice and reports every attempt on
 * one shared subject. selectAddress posts a loading state and reads the address from the local
 * source. It then sends that address to the remote source marked as selected, logs an analytics
 * event and refetches the cart, posting success or failure at the end. Because the subject is a
 * PublishSubject, callers of observeAddress must subscribe before calling selectAddress to see the
 * loading state.
 */
package app.address.repo

import analytics.AnalyticsHolder
import app.extensions.addTo as addToComposite
import app.extensions.doOp as doOnEachSingle
import app.extensions.failed
import app.extensions.loading as postLoading
import app.extensions.performOnBackOutOnMain as subscribeOnBackObserveOnMainSingle
import app.extensions.success
import app.network.Result
import app.network.SchedulerProvider
import com.symelor.data.remote.model2.FullAddressRemote
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import org.json.JSONObject

class CartAddressRepository(
    private val remote: AddressRemoteSource,
    private val local: AddressLocalSource,
    private val schedulerProvider: SchedulerProvider,
    private val compositeDisposable: CompositeDisposable
) : AddressRepository {

    /**
     * Emits only to current subscribers and keeps no last value for late ones.
     */
    private val changes = PublishSubject.create<Result<Unit>>()

    override fun observeAddress(): PublishSubject<Result<Unit>> {
        return changes
    }

    override fun selectAddress(addressId: String) {
        changes.postLoading()
        // Each step runs only after the previous one succeeds; an error from the local read, the
        // update or the cart fetch skips the rest and reaches changes::failed. The subscription
        // joins the shared composite so its owner can dispose it.
        local.getAddress(addressId)
            .flatMap { address ->
                // The chosen address becomes the default one before it is sent
                remote.updateAddress(address.copy(isSelected = true))
                    .doOnEachSingle { sendAnalytics(address) }
            }
            .flatMap { remote.fetchCart() }
            .subscribeOnBackObserveOnMainSingle(schedulerProvider)
            .subscribe(
                changes::success,
                changes::failed
            ).addToComposite(compositeDisposable)
    }

    /**
     * Logs the address as it was read locally, before the selected flag was set on the copy sent
     * to the remote source.
     */
    private fun sendAnalytics(addressRemote: FullAddressRemote) {
        AnalyticsHolder.instance.apply {
            val values = JSONObject().apply {
                put("Address Id", addressRemote.uid)
                put("Address Label", addressRemote.label)
                put("Google Address", addressRemote.googleAddress)
                put("Latitude", addressRemote.latLng.latitude)
                put("Longitude", addressRemote.latLng.longitude)
            }
            logSingularEvent("Change Address", values)
        }
    }
}
