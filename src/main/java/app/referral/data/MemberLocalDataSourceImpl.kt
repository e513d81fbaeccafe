/*
 * Backs local member storage with the MemberDBP database wrapper and finds the current member by
 * the uid kept in SharedPreferences under member_uid.
 */
package app.referral.data

import android.content.SharedPreferences
import com.symelor.data.repository.MemberRepository as MemberDBP
import com.symelor.data.repository.model.DataBonus
import com.symelor.data.repository.model.Member
import app.extensions.getStringOrEmpty
import app.api.errors.NotFoundException
import io.reactivex.Single
import io.reactivex.functions.Function

class MemberLocalDataSourceImpl(private val memberDBP: MemberDBP,
                                private val sharedPreferences: SharedPreferences)
    : MemberLocalDataSource {
    /**
     * Turns an empty referral code into a NotFoundException, so the Single fails instead of
     * emitting an empty string.
     */
    private object ReferralCodeMapper : Function<Member, String > {
        override fun apply(member: Member ): String {
            if (member.referralCode.isEmpty()) {
                throw NotFoundException("member referral-code not synced") }
            return member.referralCode
        }
    }
    private fun loadMemberUid(): String = sharedPreferences.getStringOrEmpty("member_uid")
    override fun saveMember(member: Member, dataBonus: List<DataBonus>) {
        memberDBP.saveMember(member, dataBonus) }
    /**
     * The uid is read when this method is called, not at subscription, and then the member
     * lookup's result is mapped to its code.
     */
    override fun getReferralCode(): Single<String> = memberDBP
        .getMemberSingle(loadMemberUid())
        .map(ReferralCodeMapper)
}
