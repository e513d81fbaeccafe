package address.data

import android.content.Context
import android.content.Intent
import analytics.AnalyticsHolder
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.extensions.addTo as addToComposite
import app.extensions.doOp as doOnEachSingle
import app.extensions.failed
import app.extensions.loading as postLoading
import app.extensions.performOnBackOutOnMain as subscribeOnBackObserveOnMainFlowable
import app.extensions.performOnBackOutOnMain as subscribeOnBackObserveOnMainSingle
import app.extensions.success
import app.network.Result
import app.network.SchedulerProvider
import app.network.analytics.Analytics2
import com.symelor.data.address.ui.AddressUiModel
import com.symelor.data.cart.AddressRepository as DeliveryLocationProvider
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject

/**
 * Each public operation posts a loading state, runs its work through the scheduler's
 * background-to-main helper and reports success or failure on one of two subjects. Every
 * subscription goes into the shared compositeDisposable, so disposing it cancels all pending work.
 */
class AddressPresenter(
    private val context: Context,
    private val local: AddressRepository,
    private val remote: AddressWriter,
    private val deliveryLocationProvider: DeliveryLocationProvider,
    private val scheduler: SchedulerProvider,
    private val compositeDisposable: CompositeDisposable
) : AddressViewModel {

    /**
     * A PublishSubject replays nothing, so a view must subscribe before calling refresh or it
     * misses that result.
     */
    override val addressListState: PublishSubject<Result<List<AddressUiModel>>> =
        PublishSubject.create<Result<List<AddressUiModel>>>()

    override val addressState = PublishSubject.create<Result<Unit>>()

    /**
     * Remembers the current list subscription so the next load can drop it before starting
     * another.
     */
    private var addressesDisposable: Disposable? = null

    /**
     * Deletes addressId remotely and then locally. When it equals the selected id, the stored
     * address is first sent through remote.updateAddress, and that result goes to
     * setSelectedAddressId before the deletes.
     */
    override fun selectAddress(addressId: String) {
        // Loading is posted before the chain is built, so it reaches the view before any success
        // or failure.
        addressState.postLoading(true)
        // The address being removed is the current delivery location: sync the selection first
        (if (addressId == deliveryLocationProvider.selectedAddressId) {
            local.getAddress(deliveryLocationProvider.selectedAddressId)
                .flatMap(remote::updateAddress)
                .doOnEachSingle(deliveryLocationProvider::setSelectedAddressId)
                .doOnEachSingle {
                    context.run {
                        LocalBroadcastManager.getInstance(this).sendBroadcast(Intent("address-change"))
                    }
                }
        } else {
            // Any other address skips the selection sync and goes straight to the deletes.
            Single.just(Unit)
        })
            .flatMap { remote.deleteAddress(addressId) }
            .flatMap {
                local.deleteAddress(addressId = addressId)
            }
            .doOnEachSingle{
                AnalyticsHolder.instance
                    .logEvent("Location Removed",
                        mapOf("Location Id" to addressId))
            }
            .map { Unit }
            .subscribeOnBackObserveOnMainSingle(scheduler)
            .subscribe(
                {
                    addressState.success(it)
                },
                {
                    addressState.failed(it)
                }
            ).addToComposite(compositeDisposable)
    }

    override fun refresh() {
        addressListState.postLoading()
        loadAddresses()
    }

    private fun loadAddresses() {
        // Removing it from the CompositeDisposable also disposes it. Repeated refreshes therefore
        // never leave two streams feeding addressListState.
        addressesDisposable?.let { compositeDisposable.remove(it) }
        local.getAddresses()
            .map {
                // Read on every emitted list, so a change of selection shows up the next time the
                // list emits.
                val selectedAddressId = deliveryLocationProvider.selectedAddressId
                // For example, one stored address gives isCurrent true whatever is selected, while
                // two or more give false for all.
                val isSingleAddress = it.size == 1
                it.map { address ->
                    if(selectedAddressId == address.id){
                        kotlin.run {
                            AnalyticsHolder.instance
                                .logEvent(
                                    "Address Selection Page",
                                    mapOf("Current location" to address.googleAddress)
                                )
                        }
                    }
                    // isDefault is true only for the address whose id matches the selected id.
                    AddressUiModel(address = address, isDefault = selectedAddressId == address.id,
                        isCurrent = isSingleAddress)
                }
            }
            .subscribeOnBackObserveOnMainFlowable(scheduler)
            .subscribe(
                {
                    addressListState.success(it)
                },
                {
                    addressListState.failed(it)
                }
            ).also { addressesDisposable = it }.addToComposite(compositeDisposable)
    }

    /**
     * Only changes the stored selection and notifies listeners. The address repositories are not
     * touched.
     */
    override fun removeAddress(addressId: String) {
        deliveryLocationProvider.setSelectedAddressId(addressId)
        Analytics2.reset("banner" + "_" + "HOME_PAGE")
        Analytics2.reset("banner" + "_" + "OFFER_PAGE")
        context.run {
            // The intent is sent only to receivers in this process, which can reload their data
            // for the new selection.
            LocalBroadcastManager.getInstance(this).sendBroadcast(Intent("address-change"))
        }
    }
}
