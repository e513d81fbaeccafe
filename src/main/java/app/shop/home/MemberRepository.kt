/*
 * Contract for member data on the shop home: a stream of cart summaries, saving a member with its
 * bonuses, and a one-shot referral code lookup.
 */
package app.shop.home

import com.symelor.data.downtime.CartUpdateModel
import com.symelor.data.repository.model.DataBonus
import com.symelor.data.repository.model.Member
import io.reactivex.Observable
import io.reactivex.Single

interface MemberRepository {
    fun getCartSummaryStream(): Observable<CartUpdateModel>

    fun saveMemberData(member: Member, dataBonus: List<DataBonus>)

    fun getReferralCodeSingle(): Single<String>
}
