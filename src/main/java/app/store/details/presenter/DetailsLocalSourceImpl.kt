/*
 * Implements the store-details local source on top of SharedPreferences, a short-address store,
 * AddressRepository and MemberRepository. Cart totals are re-read from preferences whenever they
 * are needed. They are pushed to observers each time the preference notifier reports a cart-count
 * change, through a subscription held in the shared CompositeDisposable.
 */
package app.store.details.presenter

import android.content.SharedPreferences
import android.util.Log
import app.api.errors.NotFoundException
import app.extensions.addTo as addToComposite
import app.extensions.getDouble
import com.symelor.core.utils.PreferenceChangeNotifier
import com.symelor.data.address.ShortAddressLocalSource
import com.symelor.data.address.model.ShortAddress
import com.symelor.data.cart.AddressRepository
import com.symelor.data.downtime.CartUpdateModel
import com.symelor.data.repository.MemberRepository
import com.symelor.data.repository.model.DataBonus
import com.symelor.data.repository.model.Member
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate
import io.reactivex.subjects.BehaviorSubject

internal class DetailsLocalSourceImpl(
    private val prefs: SharedPreferences, private val shortAddressDBP: ShortAddressLocalSource,
    private val deliveryLocationProvider: AddressRepository,
    private val sharedPreferencesListenerImpl: PreferenceChangeNotifier,
    private val compositeDisposable: CompositeDisposable,
    private val memberDBP: MemberRepository,
    private val sharedPrefs: SharedPreferences,
) : DetailsLocalSource {
    /**
     * Recomputed on every access from five preference keys that each default to zero, so with
     * nothing stored the summary is all zeros. The delivery charge is read from the
     * distance-charge key.
     */
    private val cartSummary: CartUpdateModel
        get() {
            val count = prefs.getLong("cart-count", 0)
            val amount = prefs.getLong("cart-amount", 0)
            val totalSavingAmount = prefs.getDouble("total-saving-amount", 0.00)
            val movAmount = prefs.getDouble("mov-amount", 0.00)
            val deliveryCharges: Double = prefs.getDouble("distance-charge", 0.00)

            return CartUpdateModel(
                count,
                amount,
                totalSavingAmount,
                movAmount,
                deliveryCharges
            )
        }


    // stored member uid, or an empty string when none is saved
    private fun getMemberUid(): String = sharedPrefs.getString("member_uid", "") ?: ""


    /**
     * Each call creates a new BehaviorSubject seeded with the current summary, so a subscriber
     * gets a value at once. Only cart-count changes trigger a refresh, which re-reads all five
     * values; a change to the amount alone emits nothing. The upstream subscription ends only when
     * compositeDisposable is cleared.
     */
    override fun observeCartInfo(): Observable<CartUpdateModel> = BehaviorSubject.createDefault(cartSummary).apply {
        val filter = Predicate<String> { it == "cart-count" }
        val map = Function<String, CartUpdateModel> { cartSummary }
        sharedPreferencesListenerImpl.changeSubject.filter(filter).map(map)
            .subscribe(this::onNext).addToComposite(compositeDisposable)
    }

    override fun saveMember(member: Member, dataBonus: List<DataBonus>) {

        memberDBP.saveMember(member, dataBonus)
    }

    override fun cacheAddress(address: ShortAddress): Single<Unit> {
        // Runs only on subscription. If inserting the address throws, the selected id stays
        // unchanged and the error reaches the subscriber.
        return Single.fromCallable {
            shortAddressDBP.insertShortAddress(address)
            deliveryLocationProvider.setSelectedAddressId(address.id)
            Log.e("StoreDetailsLD", "cacheAddress")
            Unit
        }
    }

    /**
     * With no saved uid, the lookup runs with an empty string. An empty referral code becomes a
     * NotFoundException error instead of an empty value.
     */
    override fun getReferralCode(): Single<String> = memberDBP.getMemberSingle(getMemberUid()).map {
        if (it.referralCode.isEmpty()) throw NotFoundException("member referral-code not synced")
        it.referralCode
    }
}
