/*
 * Defines local member storage: saving a member with its bonus data, and reading the stored
 * referral code as a Single.
 */
package app.referral.data

import com.symelor.data.repository.model.DataBonus
import com.symelor.data.repository.model.Member
import io.reactivex.Single

interface MemberLocalDataSource {
    fun saveMember(member: Member, dataBonus: List<DataBonus> )
    fun getReferralCode(): Single<String>
}
