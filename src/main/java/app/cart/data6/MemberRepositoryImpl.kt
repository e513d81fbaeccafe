/*
 * Reads the stored member uid from SharedPreferences, loads that member through the database
 * provider and maps it to its referral code. Saving goes straight to the provider, and each
 * getReferralCode call reads the uid again.
 */
package app.cart.data6

import android.content.SharedPreferences
import app.api.errors.NotFoundException
import com.symelor.data.repository.MemberRepository as MemberDbProvider
import com.symelor.data.repository.model.DataBonus
import com.symelor.data.repository.model.Member
import io.reactivex.functions.Function
import io.reactivex.Single

class MemberRepositoryImpl(
    private val prefs: SharedPreferences,
    private val memberDbp: MemberDbProvider
) : MemberRepository {

    private fun loadMemberUid(): String {
        // A missing key gives an empty uid, and the elvis operator turns the nullable return type
        // into a non-null String.
        return prefs.getString("member_uid", "") ?: "";
    }

    override fun saveDataBonus(member: Member, dataBonus: List<DataBonus>) {
        memberDbp.saveMember(member, dataBonus)
    }

    override fun getReferralCode(): Single<String> {
        return memberDbp.getMemberSingle(loadMemberUid()).map(ReferralCodeMapper);
    }

    private object ReferralCodeMapper: Function<Member, String> {
        override fun apply(member: Member): String {
            // Throwing inside map makes the Single end with NotFoundException instead of emitting
            // an empty code.
            return if (member.referralCode.length == 0) {
                throw NotFoundException("member referral-code not synced")
            } else
                member.referralCode
        }
    }

}
