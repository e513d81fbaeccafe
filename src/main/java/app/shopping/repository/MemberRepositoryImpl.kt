/*
 * Reads cart totals and the member's referral code from shared preferences and a member database,
 * and forwards member saves to that database. observeCartSummary seeds a BehaviorSubject with the
 * current values, then rebuilds the whole summary each time the preference notifier reports a
 * change to the cart-count key. getReferralCode looks up the member by the uid kept in preferences
 * and passes it through ReferralCodeMapper, which fails the Single when no code is stored. Each
 * cart subscription lives in the injected CompositeDisposable until its returned stream is
 * disposed.
 */
package app.shopping.repository

import android.content.SharedPreferences
import app.extensions.addTo as addToComposite
import app.extensions.getDouble
import app.api.errors.NotFoundException
import com.symelor.core.utils.PreferenceChangeNotifier
import com.symelor.data.downtime.CartUpdateModel
import com.symelor.data.repository.MemberRepository as MemberDatabase
import com.symelor.data.repository.model.DataBonus
import com.symelor.data.repository.model.Member
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate
import io.reactivex.subjects.BehaviorSubject

internal class MemberRepositoryImpl(
    private val prefs: SharedPreferences,
    private val sharedPreferencesListenerImpl: PreferenceChangeNotifier,
    private val memberDBP: MemberDatabase,
    private val compositeDisposable: CompositeDisposable
) : MemberRepository {

    private fun readCartSummary(): CartUpdateModel {
        // Every key defaults to zero, so an empty preference file yields a summary whose counts
        // and amounts are all zero.
        return CartUpdateModel(
            cartCount = prefs.getLong("cart-count", 0),
            cartAmount = prefs.getLong("cart-amount", 0),
            totalSavingAmount = prefs.getDouble("total-saving-amount", 0.0),
            movAmount = prefs.getDouble("mov-amount", 0.0),
            distanceCharge = prefs.getDouble("distance-charge", 0.0)
        )
    }

    /**
     * Falls back to an empty string when the key is absent or holds null, so the lookup always
     * receives a non-null id.
     */
    private fun readMemberUid(): String = prefs.getString("member_uid", "") ?: ""

    override fun observeCartSummary(): Observable<CartUpdateModel> {
        // Seeding with the current values lets a new subscriber get a summary at once, before any
        // preference changes.
        val subject = BehaviorSubject.createDefault(readCartSummary())

        // Only the cart-count key triggers a re-read: a write that touches only cart-amount or
        // mov-amount reaches subscribers on the next cart-count change, when all five values are
        // read again together.
        val observable = sharedPreferencesListenerImpl.changeSubject
            .filter(CartCountFilter)
            // transform stream into poject-model by mapping
            .map { readCartSummary() }

        // Every call adds one more subscription to compositeDisposable. Each ends when its returned
        // stream is disposed, or with all the others when compositeDisposable is disposed.
        val disposable = observable.subscribe(subject::onNext)
        disposable.addToComposite(compositeDisposable)

        // Removing the subscription from the composite also disposes it, which stops the
        // preference listener for this call only.
        return subject.doOnDispose { compositeDisposable.remove(disposable) }
    }

    override fun saveMemberData(member: Member, dataBonus: List<DataBonus>) {
        memberDBP.saveMember(member, dataBonus)
    }

    override fun getReferralCode(): Single<String> {
        // An error from the member lookup, or from the mapper, ends the Single with that error.
        return memberDBP.getMemberSingle(readMemberUid()).map(ReferralCodeMapper)
    }

    private object ReferralCodeMapper : Function<Member, String> {
        override fun apply(member: Member): String {
            // The exception thrown inside map reaches the subscriber through onError, not as a
            // crash.
            if (member.referralCode.isEmpty()) {
                throw NotFoundException("member referral-code not synced")
            }
            return member.referralCode
        }
    }


    private object CartCountFilter : Predicate<String> {
        override fun test(key: String): Boolean = (key == "cart-count")
    }

}
