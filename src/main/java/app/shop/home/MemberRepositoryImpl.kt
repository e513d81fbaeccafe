/*
 * Implements the member contract over SharedPreferences and the member database provider. Cart
 * summaries are read from five preference keys and re-emitted whenever the change notifier reports
 * the "cart-count" key. Member saves and referral lookups go to memberDBP, and the lookup takes
 * the member uid from preferences. Each preference subscription is tracked in the injected
 * compositeDisposable.
 */
package app.shop.home

import android.content.SharedPreferences
import app.api.errors.NotFoundException
import app.extensions.addTo as addToComposite
import app.extensions.getDouble
import com.symelor.core.utils.PreferenceChangeNotifier
import com.symelor.data.downtime.CartUpdateModel
import com.symelor.data.repository.MemberRepository as MemberDbProvider
import com.symelor.data.repository.model.DataBonus
import com.symelor.data.repository.model.Member
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.disposables.CompositeDisposable

class MemberRepositoryImpl(
    private val prefs: SharedPreferences,
    private val sharedPreferencesListenerImpl: PreferenceChangeNotifier,
    private val memberDBP: MemberDbProvider,
    private val compositeDisposable: CompositeDisposable
) : MemberRepository {
    /**
     * Only a "cart-count" change triggers a re-read, so a change to any of the other four summary
     * keys on its own emits nothing.
     */
    private object CartCountFilter : Predicate<String> {
        override fun test(key: String): Boolean {
            return "cart-count" == key
        }
    }

    /**
     * An empty referral code counts as not yet synced and fails the Single with NotFoundException
     * instead of emitting "".
     */
    private object ReferralCodeMapper : Function<Member, String> {
        override fun apply(member: Member): String {
            if (member.referralCode.isEmpty()) {
                throw NotFoundException("member referral-code not synced")
            }

            return member.referralCode
        }
    }

    /**
     * Keys that are missing read as zero, so an empty store yields an all-zero summary.
     */
    private fun readCartSummary(): CartUpdateModel {

        return CartUpdateModel(
            prefs.getLong("cart-count", 0),
            prefs.getLong("cart-amount", 0),
            prefs.getDouble("total-saving-amount", 0.0),
            prefs.getDouble("mov-amount", 0.0),
            prefs.getDouble("distance-charge", 0.0)
        )
    }


    /**
     * A missing or null uid becomes "", which getReferralCodeSingle passes to the database lookup
     * as is.
     */
    private fun readMemberUid(): String {
        return prefs.getString("member_uid", "") ?: ""
    }

    // Starts with the stored summary and re-reads it whenever the cart count preference changes
    override fun getCartSummaryStream(): Observable<CartUpdateModel> {
        // BehaviorSubject replays the latest summary to each new subscriber. Each subscriber
        // gets its own preference subscription in compositeDisposable, which is removed when
        // that subscriber disposes.
        return Observable.defer {
            // Because of defer, this read runs at subscribe time, so each subscriber starts from
            // the preferences' current values rather than their values when the method was called.
            val stream = BehaviorSubject.createDefault(readCartSummary())

            val subscription = sharedPreferencesListenerImpl.changeSubject
                .filter(CartCountFilter)
                .map { readCartSummary() }
                .subscribe(stream::onNext)
            subscription.addToComposite(compositeDisposable)

            // In RxJava 2, CompositeDisposable.remove also disposes the subscription, so the
            // preference listener stops feeding this subject.
            stream.doOnDispose { compositeDisposable.remove(subscription) }
        }
    }

    override fun saveMemberData(member: Member, dataBonus: List<DataBonus>) {
        memberDBP.saveMember(member, dataBonus)
    }

    /**
     * The uid is read anew on each call, and any lookup error or empty code reaches the subscriber
     * as onError.
     */
    override fun getReferralCodeSingle(): Single<String> {
        return memberDBP.getMemberSingle(readMemberUid())
            .map(ReferralCodeMapper)
    }
}
