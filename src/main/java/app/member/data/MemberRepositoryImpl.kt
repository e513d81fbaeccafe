/*
 * Implements MemberBonusSync on top of a MemberRepository. Saves pass straight through. The
 * referral code is found by looking up the member whose uid is stored in shared preferences, then
 * mapping that member to its code, which fails when the code is empty.
 */
package app.member.data

import android.content.SharedPreferences
import app.api.errors.NotFoundException
import com.symelor.core.utils.PreferenceChangeNotifier
import com.symelor.data.repository.MemberRepository
import com.symelor.data.repository.model.DataBonus
import com.symelor.data.repository.model.Member
import h.a.a0.i_2
import h.a.s
import h.a.y.b

class MemberRepositoryImpl(private val prefs: SharedPreferences, sharedPreferencesListenerImpl: PreferenceChangeNotifier, private val memberDBP: MemberRepository, compositeDisposable: b) : MemberBonusSync {

    /**
     * Read from prefs again on every access; a missing key gives an empty uid.
     */
    private val memberId: String
        get() = prefs.getString("member_uid", "") ?: ""

    override fun saveMemberBonus(member: Member, dataBonus: List<DataBonus>) {
        memberDBP.saveMember(member, dataBonus)
    }

    override fun getReferralCode(): s<String> {
        return memberDBP.getMemberByUid(memberId).t(ReferralCodeMapper)
    }

    private object ReferralCodeMapper : i_2<Member, String> {
        override fun apply(member: Member): String {
            // An empty code raises NotFoundException instead of returning, so callers get an error
            // rather than a blank code.
            return if (member.referralCode.isEmpty()) throw NotFoundException("member referral-code not synced") else member.referralCode
        }

    }

}
