/*
 * Loads the user's addresses from the remote source and publishes each load as a loading, success
 * or failure outcome on a PublishSubject. refresh drives the flow: the envelope is unwrapped to
 * its results, each address becomes a UI model followed by a divider, threading goes through the
 * scheduler provider, and the subscription is added to the injected CompositeDisposable.
 */
package checkout.address.data

import app.res.id.ColorResources
import app.res.id.DimenResources
import address.selection.model.AddressSelectionUiModel
import app.extensions.addTo as addToComposite
import app.extensions.failed
import app.extensions.loading as postLoading
import app.extensions.performOnBackOutOnMain as subscribeOnBackObserveOnMainSingle
import app.extensions.success
import app.network.Result as Outcome
import app.network.SchedulerProvider
import app.network.model.ResultEnvelope
import app.scratchcard.model2.DividerEntity
import com.symelor.data.remote.model2.FullAddressRemote
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Function
import io.reactivex.subjects.PublishSubject

/** [AddressRepository] that loads the addresses from [AddressRemote]. */
class AddressRepositoryImpl(private val remote: AddressRemote, private val scheduler: SchedulerProvider, private val compositeDisposable: CompositeDisposable) :
        AddressRepository {

    /** Publishes the outcome of each address load. */
    private val addressesSubject = PublishSubject.create<Outcome<List<Any>>>()

    /**
     * A PublishSubject replays nothing, so an observer that subscribes after refresh has published
     * misses that outcome.
     */
    override fun getAddressStream() = addressesSubject

    /** Publishes loading, then the mapped address list or the failure. */
    override fun refresh() {
        // Loading is published before the request chain is built, so observers see it before any
        // result.
        addressesSubject.postLoading()
        // An error anywhere in the chain, including the remote's wrapped HTTP errors, reaches
        // failed; success carries the flattened list.
        remote.getAllAddress().map(OutcomeToAddressList).map(AddressListMapper)
                .subscribeOnBackObserveOnMainSingle(scheduler).subscribe({ addressesSubject.success(it) },
                        { addressesSubject.failed(it) })
                .addToComposite(compositeDisposable)
    }

    /** Extracts the address list from the envelope. */
    private object OutcomeToAddressList : Function<ResultEnvelope<FullAddressRemote>, List<FullAddressRemote>> {
        override fun apply(it: ResultEnvelope<FullAddressRemote>): List<FullAddressRemote> {
            return it.results
        }
    }

    /** Maps each address to a UI model followed by a divider. */
    private object AddressListMapper : Function<List<FullAddressRemote>, List<Any>> {
        override fun apply(it: List<FullAddressRemote>): List<Any> {
            val addressList = ArrayList<Any>()
            it.forEach { address ->
                addressList.add(AddressSelectionUiModel(address))
                // Two addresses give four items: model, divider, model, divider. An empty result
                // gives an empty list.
                addressList.add(DividerEntity(marginRes = DimenResources.big_margin, dividerColor = ColorResources.black_8))
            }
            // toList copies the builder into a new read-only list.
            return addressList.toList()
        }
    }

}
