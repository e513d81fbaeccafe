package app.account.home.repository

import android.content.SharedPreferences
import app.main.common.extensions.addToComposite
import app.main.common.extensions.getStringOrEmpty
import com.symelor.core.utils.PreferenceChangeNotifier
import com.symelor.data.member.local.AddressRepository
import com.symelor.data.member.local.MemberDbProvider
import com.symelor.data.repository.model.DataBonus
import com.symelor.data.repository.model.Member
import h.a.a0.j_2
import h.a.h_2
import h.a.o_2
import h.a.s

class MemberLocalSourceImpl(
    private val memberDb: MemberDbProvider,
    fullAddress: AddressRepository,
    private val prefs: SharedPreferences,
    private val sharedPreferencesListener: PreferenceChangeNotifier,
    private val compositeDisposable: h.a.y.b,

):MemberLocalSource {



    /**
     * The subject starts from the count read now and gets a fresh read each time the "cart-count"
     * preference changes.
     */
    override fun observeCartCount(): o_2<Long> {
        val subject = h.a.g0.a
            .F(readCartCount())

        // Each call adds another subscription, and it lives until compositeDisposable is cleared.
        val disposable: h.a.y.c_2 = sharedPreferencesListener.changeSubject
            .i(CartCountFilter)
            .l { readCartCount() }
            .t(subject::e)

        disposable.addToComposite(compositeDisposable)

        return subject
    }

    override fun saveMemberWithBonuses(member: Member, dataBonusList: List<DataBonus>) {
        memberDb.saveMember(member, dataBonusList)

    }
    /**
     * The uid is read at call time, so a result obtained before member_uid changes keeps the old
     * uid.
     */
    override fun observeMember(): s<Member> {
        return memberDb.getMemberByUid(readMemberUid())

    }

    override  fun observeMemberStream(): h_2<Member> {
        return memberDb.observeMemberByUid(readMemberUid())

    }


    override fun observeUnreadCount(): o_2<Int> {
        val subject = h.a.g0.a.F(readUnreadCount())
        val disposable: h.a.y.c_2 = sharedPreferencesListener.changeSubject
            .i(UnreadCountFilter)
            .l { readUnreadCount() }
            .t(subject::e)

        disposable.addToComposite(compositeDisposable)

        return subject


    }




    /**
     * The key must match CartCountFilter; a missing key reads as 0.
     */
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
     * Only an exact key match passes, so renaming a preference key means changing it here and in
     * the reader together.
     */
    private object CartCountFilter : j_2<String> {
        override fun a(string: String): Boolean {
            return string == "cart-count"
        }
    }

    private object UnreadCountFilter : j_2<String> {
        override fun a(string: String): Boolean {
            return string == "unread_notification_count"
        }
    }





}
