/*
 * Runs address creation as one Rx chain and reports its state through outcomeSubject: loading
 * first, then either the new address uid or the error. The chain creates the address remotely,
 * logs analytics, refetches the full address list, saves it through the local store and, for a
 * default address, sends an "address-change" local broadcast. Callers must subscribe to
 * outcomeSubject before calling createAddress, because a PublishSubject replays nothing.
 */
package app.address.data

import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.extensions.addTo as addToComposite
import app.extensions.doOp as doOnEachSingle
import app.extensions.failed as postFailure
import app.extensions.loading as postLoading
import app.extensions.success as postSuccess
import app.extensions.performOnBackOutOnMain as subscribeOnBackObserveOnMainSingle
import app.network.Result
import app.network.SchedulerProvider
import com.symelor.data.repository.model.FullAddress
import com.symelor.data.remote.model2.FullAddressRemote
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject

internal class AddressCreationManager(
    private val context: Context,
    private val local: AddressLocalStore,
    private val remote: AddressRemoteStore,
    private val scheduler: SchedulerProvider,
    private val compositeDisposable: CompositeDisposable
) : AddressCreationSource {

    /**
     * This subject is shared by all calls, so concurrent creations post interleaved outcomes to
     * the same subject.
     */
    override val outcomeSubject: PublishSubject<Result<String>> = PublishSubject.create()

    override fun createAddress(address: FullAddress, isDefault: Boolean) {

        outcomeSubject.postLoading()

        // This is set from the create response inside the chain and read only in the success
        // callback, which runs after that assignment.
        lateinit var created: FullAddressRemote

        // The list is refetched after creation so the local store is replaced with the server's
        // full set, including the new entry. Adding the subscription to compositeDisposable lets
        // its owner cancel the request, and after disposal no outcome is posted.
        remote.createAddress(address, isDefault).doOnEachSingle(AddressAnalytics::logAddressCreated)
            .doOnEachSingle { created = it }
            .flatMap { remote.getAddresses().map(AddressListMapper) }
            .flatMap(FunctionAdapter(SaveAddressesFunction(local)))
            .doOnEachSingle {
                // Only default addresses trigger the broadcast, and it is sent after the local
                // save has finished.
                if (isDefault) {
                    context.let { nContext ->
                        LocalBroadcastManager.getInstance(nContext).sendBroadcast(Intent("address-change"))
                    }
                }
            }
            .subscribeOnBackObserveOnMainSingle(scheduler)
            .subscribe(
                { outcomeSubject.postSuccess(created.uid) },
                { outcomeSubject.postFailure(it) }
            ).addToComposite(compositeDisposable)
    }
}
