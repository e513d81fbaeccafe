/*
 * Serves member data from the local database and SharedPreferences. The two count methods seed a
 * BehaviorSubject with the stored value. They then re-read preferences whenever
 * PreferenceChangeNotifier reports a change to the matching key, so a subscriber sees the current
 * count at once and every update after it. Member lookups query MemberDbProvider with the
 * member_uid preference, and saving goes straight to that provider.
 */
package app.account.home.repository

import android.content.SharedPreferences
import app.extensions.addTo as addToComposite
import app.extensions.getStringOrEmpty
import com.symelor.core.utils.PreferenceChangeNotifier
import com.symelor.data.repository.AddressRepository
import com.symelor.data.repository.MemberRepository as MemberDbProvider
import com.symelor.data.repository.model.DataBonus
import com.symelor.data.repository.model.Member
import io.reactivex.functions.Predicate
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
class MemberLocalSourceImpl(
    private val memberDb: MemberDbProvider,
    fullAddress: AddressRepository,
    private val prefs: SharedPreferences,
    private val sharedPreferencesListener: PreferenceChangeNotifier,
    private val compositeDisposable: io.reactivex.disposables.CompositeDisposable,

):MemberLocalSource {



    /**
     * Each call creates a fresh subject and a new listener subscription, and that subscription
     * stays in compositeDisposable until the container is cleared, even after the caller stops
     * observing.
     */
    override fun observeCartCount(): Observable<Long> {
        val subject = io.reactivex.subjects.BehaviorSubject
            .createDefault(readCartCount())

        val disposable: io.reactivex.disposables.Disposable = sharedPreferencesListener.changeSubject
            .filter(CartCountFilter)
            .map { readCartCount() }
            .subscribe(subject::onNext)

        disposable.addToComposite(compositeDisposable)

        return subject
    }

    override fun saveMemberWithBonuses(member: Member, dataBonusList: List<DataBonus>) {
        memberDb.saveMember(member, dataBonusList)

    }
    override fun observeMember(): Single<Member> {
        return memberDb.getMemberSingle(readMemberUid())

    }

    override  fun observeMemberStream(): Flowable<Member> {
        // The uid is read once, when this method runs, so a uid stored later does not re-target
        // the returned stream.
        return memberDb.observeMemberByUid(readMemberUid())

    }


    override fun observeUnreadCount(): Observable<Int> {
        val subject = io.reactivex.subjects.BehaviorSubject.createDefault(readUnreadCount())
        val disposable: io.reactivex.disposables.Disposable = sharedPreferencesListener.changeSubject
            .filter(UnreadCountFilter)
            .map { readUnreadCount() }
            .subscribe(subject::onNext)

        disposable.addToComposite(compositeDisposable)

        return subject


    }




    private fun readCartCount(): Long {

        return prefs.getLong("cart-count", 0)
    }

    private fun readUnreadCount(): Int {
        return prefs.getInt("unread_notification_count", 0)
    }

    private fun readMemberUid(): String {
        return prefs.getStringOrEmpty("member_uid")
    }




    /**
     * Keys arrive as strings and only an exact match on the preference key passes, so writes to
     * other keys cause no re-read.
     */
    private object CartCountFilter : Predicate<String> {
        override fun test(string: String): Boolean {
            return string == "cart-count"
        }
    }

    private object UnreadCountFilter : Predicate<String> {
        override fun test(string: String): Boolean {
            return string == "unread_notification_count"
        }
    }





}
