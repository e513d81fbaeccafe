/*
 * Contract for storing a member with its bonus list and for fetching a referral code as an s of
 * String.
 */
package app.member.data

import com.symelor.data.repository.model.DataBonus
import com.symelor.data.repository.model.Member
import h.a.s

interface MemberBonusSync {

    fun saveMemberBonus(member: Member, dataBonus: List<DataBonus>)
    fun getReferralCode(): s<String>
}
