/*
 * Loads and saves addresses for an edit flow, combining local storage, a remote data source and
 * the member store, and it reports results through two subjects. setSelectedAddressId looks up a
 * full address and tags it with whether the member has a display name; when none is found it falls
 * back to the short address. saveAddressLocally may update the member remotely, then saves the
 * address, marks it selected, deletes its short form, broadcasts "address-edit" and emits the
 * saved uid. Every subscription joins the shared compositeDisposable, so disposing it cancels
 * pending work.
 */
package address.edit.data

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.address.model.PartialAddressUiModel
import app.extensions.addTo as addToComposite
import app.extensions.doOp as doOnEachSingle
import app.extensions.failed
import app.extensions.getStringOrEmpty
import app.extensions.loading as postLoading
import app.extensions.performOnBackOutOnMain as subscribeOnBackObserveOnMainMaybe
import app.extensions.performOnBackOutOnMain as subscribeOnBackObserveOnMainSingle
import app.extensions.success
import app.network.Result
import app.network.SchedulerProvider
import com.symelor.data.cart.AddressRepository as DeliveryLocationProvider
import com.symelor.data.helper.DataHelper
import com.symelor.data.repository.MemberRepository
import com.symelor.data.repository.model.FullAddress
import com.symelor.data.repository.model.Member
import com.symelor.data.remote.model2.MemberResponse
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject

class AddressRepositoryImpl2(
        private val context: Context,
        private val memberDBP: MemberRepository,
        private val dataHelper: DataHelper,
        private val preferences: SharedPreferences,
        private val local: AddressRepository,
        private val remote: EditAddressRemoteDataSource,
        private val deliveryLocationProvider: DeliveryLocationProvider,
        private val scheduler: SchedulerProvider,
        private val compositeDisposable: CompositeDisposable) : EditAddressLocalDataSource {

    /**
     * A PublishSubject replays nothing, so an observer that subscribes after a result is posted
     * misses that result.
     */
    private val addressSubject: PublishSubject<Result<PartialAddressUiModel>> = PublishSubject.create()
    private val addressIdSubject: PublishSubject<Result<String>> = PublishSubject.create()

    override fun observeSelectedAddressId() = addressIdSubject

    override fun setSelectedAddressId(addressId: String) {
        with(addressSubject) {
            postLoading(true)
            // The completion callback runs only if this Maybe ends empty, meaning no full address
            // exists; that is when the short-address fallback is tried.
            local.observeAddress(addressId)
                    .flatMap {
                        memberDBP.getMemberSingle(memberUid)
                                .map { member ->
                                    val ui = PartialAddressUiModel(it, !member.getDisplayName().isNullOrBlank())
                                    ui
                                }.toMaybe()
                    }
                    .subscribeOnBackObserveOnMainMaybe(scheduler)
                    .subscribe({ success(it) }, { failed(it) }, { fetchShortAddress(addressId) })
                    .addToComposite(compositeDisposable)
        }
    }

    /**
     * The uid is read from preferences on first use and then cached, so later changes to
     * "member_uid" are not seen by this instance.
     */
    private val memberUid: String by lazy {
        preferences.getStringOrEmpty("member_uid")
    }

    override fun observeAddresses() = addressSubject

    override fun saveAddressLocally(address: FullAddress,
                                    name: String,
                                    mail: String,
                                    lastName: String) {
        // The member is updated only for a non-blank name, and a blank mail is sent as null;
        // otherwise Single.just(Unit) lets the chain go straight on to the address update.
        with(addressIdSubject) {
            postLoading(true)
            (if (name.isNotBlank())
                remote.updateMember(name, lastName, if (mail.isBlank()) null else mail)
                        .flatMap { persistMember(it) }
            else
                Single.just(Unit))
                    .flatMap { remote.updateAddress(address) }
                    .flatMap { local.saveAddress(it) }
                    .doOnEachSingle { patchSelectedAddressId(it) }
                    .flatMap {
                        // The count from deleting the short address is discarded, and the map
                        // passes the saved address on unchanged.
                        countAddresses(address).map { _ ->
                            it
                        }
                    }
                    .map { it.uid }
                    .doOnEachSingle {
                        // This runs once per successful save, after the selected id is patched and
                        // the short address is deleted.
                        LocalBroadcastManager.getInstance(context).sendBroadcast(Intent("address-edit"))
                    }
                    .subscribeOnBackObserveOnMainSingle(scheduler)
                    .subscribe(
                            { success(it) },
                            { failed(it) })
                    .addToComposite(compositeDisposable)
        }
    }

    /**
     * fromCallable defers both saves until subscription, and any exception thrown becomes an error
     * in the save chain.
     */
    private fun persistMember(response: MemberResponse): Single<Unit> {
        return Single.fromCallable {
            val member = Member(response)
            dataHelper.saveMember(member)
            local.saveMemberBonus(member, response.profileCompletionStatus)
        }
    }

    /**
     * This returns whatever Int local.deleteShortAddress emits; the caller uses it only as a
     * signal that the deletion finished.
     */
    private fun countAddresses(it: FullAddress): Single<Int> {
        return local.deleteShortAddress(it.uid)
    }

    /**
     * No loading state is posted here, because this is called only from setSelectedAddressId's
     * completion; if this lookup is also empty, nothing is emitted.
     */
    private fun fetchShortAddress(addressId: String) {
        with(addressSubject) {
            local.observeShortAddress(addressId)
                    .flatMap {
                        memberDBP.getMemberSingle(memberUid)
                                .map { member ->
                                    val ui = PartialAddressUiModel(it, !member.getDisplayName().isNullOrBlank())
                                    ui
                                }.toMaybe()
                    }
                    .subscribeOnBackObserveOnMainMaybe(scheduler)
                    .subscribe({ success(it) }, { failed(it) }, { })
                    .addToComposite(compositeDisposable)
        }
    }

    /**
     * This marks the saved address as the delivery location's selected address by its uid.
     */
    private fun patchSelectedAddressId(address: FullAddress) {
        deliveryLocationProvider.setSelectedAddressId(address.uid)
    }

}
