/*
 * Member storage: saving a member with its data bonuses, and reading the referral code as a
 * Single.
 */
package app.cart.data6

import com.symelor.data.repository.model.DataBonus
import com.symelor.data.repository.model.Member
import io.reactivex.Single

interface MemberRepository {
    fun saveDataBonus(member: Member, dataBonus: List<DataBonus>)
    fun getReferralCode(): Single<String>
}
