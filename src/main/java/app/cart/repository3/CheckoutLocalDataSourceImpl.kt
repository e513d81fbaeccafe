/*
 * Serves checkout data from the device: the cart summary is read from shared preferences and
 * re-read when the change notifier reports the cart count key, while member, address and showcase
 * data come from local repositories. The member is looked up by the uid stored in preferences, so
 * observeMember and observeReferralCode both depend on that key having been written. Preference
 * listeners are held in the injected CompositeDisposable until their observer disposes.
 */
package app.cart.repository3

import android.content.SharedPreferences
import app.extensions.addTo as addToComposite
import app.extensions.getDouble
import app.api.errors.NotFoundException
import com.symelor.core.utils.PreferenceChangeNotifier
import com.symelor.data.address.AddressRepository as AllAddressRepository
import com.symelor.data.address.ShortAddressLocalSource
import com.symelor.data.address.model.ShortAddress
import com.symelor.data.downtime.CartUpdateModel
import com.symelor.data.repository.AddressRepository
import com.symelor.data.repository.MemberRepository
import com.symelor.data.repository.model.DataBonus
import com.symelor.data.repository.model.FullAddress
import com.symelor.data.repository.model.Member
import com.symelor.data.remote.model2.MemberResponse
import com.symelor.data.showcase.ShowCaseRepository
import com.symelor.data.showcase.ShowCaseViewState
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject

class CheckoutLocalDataSourceImpl(private val addressDBP: AddressRepository,
                             private val shortDBP: ShortAddressLocalSource,
                             private val memberDBP: MemberRepository,
                             allAddressDBP: AllAddressRepository,
                             private val showCaseViewDBP: ShowCaseRepository,
                             private val sharedPrefs: SharedPreferences,
                             private val sharedPreferencesListenerImpl: PreferenceChangeNotifier,
                             private val compositeDisposable: CompositeDisposable): CheckoutLocalDataSource {

    /**
     * Builds a snapshot from five preference keys; a missing key reads as zero, so before any cart
     * is saved every field is 0 or 0.0.
     */
    private fun get() = CartUpdateModel(
            sharedPrefs.getLong("cart-count", 0L),
            sharedPrefs.getLong("cart-amount", 0L),
            sharedPrefs.getDouble("total-saving-amount", 0.0),
            sharedPrefs.getDouble("mov-amount", 0.0),
            sharedPrefs.getDouble("distance-charge", 0.0)
    )

    private fun getMemberUid(): String {
        // The elvis covers the platform type returned by getString, so this never returns null.
        return sharedPrefs.getString("member_uid", "") ?: ""
    }

    // Re-emits the cart summary each time the cart count preference changes.
    override fun observeCartSummary(): Observable<CartUpdateModel> {
        // Seeding with the current snapshot means each subscriber receives a value at once, before
        // any preference changes.
        val flow = BehaviorSubject.createDefault(get())
        // Only writes to cart-count trigger a re-read, so a change to cart-amount alone emits
        // nothing. Each call adds another listener subscription that lives until the returned
        // observable is disposed or the composite is disposed.
        val subscription = sharedPreferencesListenerImpl.changeSubject
                .filter { key -> key == "cart-count" }
                .map { get() }
                .subscribe { flow.onNext(it) }
        subscription.addToComposite(compositeDisposable)
        // Disposing the downstream subscription removes the listener from the composite, and
        // CompositeDisposable.remove also disposes it, so the preference listener stops.
        return flow.doOnDispose { compositeDisposable.remove(subscription) }
    }

    override fun saveMember(member: Member, dataBonus: List<DataBonus>) {
        memberDBP.saveMember(member, dataBonus)
    }

    override fun observeMember(): Single<Member> {
        // The uid is read when this method is called, so a uid written after the call is not seen
        // by the returned Single.
        return memberDBP.getMemberSingle(getMemberUid())
    }

    override fun observeAddressSummary(addressId: String): Single<ShortAddress> {
        return shortDBP.getShortAddress(addressId)
    }

    override fun observeAddress(addressId: String): Single<FullAddress> {
        return addressDBP.getAddressById(addressId)
    }

    override fun cacheRemoteModel(remoteModel: MemberResponse): Single<Unit> {
        // The save runs synchronously when this method is called, not on subscription; the
        // returned Single only emits Unit afterwards, and an exception from saveMember is thrown
        // to the caller rather than through the Single.
        memberDBP.saveMember(Member(remoteModel), remoteModel.profileCompletionStatus)
        return Single.just(Unit)
    }

    override fun observeReferralCode(): Single<String> {
        return memberDBP.getMemberSingle(getMemberUid())
                .map {
                    // Throwing inside map turns an empty code into onError with NotFoundException
                    // instead of emitting an empty string.
                    if (it.referralCode.isEmpty()) throw NotFoundException("member referral-code not synced")
                    it.referralCode
                }
    }

    // Stores and returns the default states when any of the expected states is missing.
    override fun observeShowCaseStates(): Single<List<ShowCaseViewState>> {
        return showCaseViewDBP.getShowCaseViewStates(listOf(ShowCaseKey.NON_TOUCH_PICK_UP.key, ShowCaseKey.COUPON_VIEW.key, ShowCaseKey.SCRATCH_CARD_AVAILABLE.key))
                .map {
                    // Three keys are requested above, so fewer than three results means at least
                    // one state is absent; for example, two stored states cause defaultStates to
                    // be inserted and returned in place of both.
                    if (it.size < 3) {
                        ShowCaseViewState.defaultStates().let { it1 -> showCaseViewDBP.insertAll(it1); it1 }
                    } else {
                        it
                    }
                }

    }


    override fun saveShowCaseState(showCaseViewState: ShowCaseViewState): Completable {
        // fromCallable defers the insert until subscription and reports an exception from it as
        // onError.
        return Completable.fromCallable { showCaseViewDBP.insert(showCaseViewState) }
    }

}
