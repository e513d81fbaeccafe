package app.shopping.repository

import com.symelor.data.downtime.CartUpdateModel
import com.symelor.data.repository.model.DataBonus
import com.symelor.data.repository.model.Member
import io.reactivex.Observable
import io.reactivex.Single

/**
 * Member data kept on the device: the cart summary stream, saved member records and the stored
 * referral code.
 */
interface MemberRepository {

    /**
     * these observable are used upto update cart
     */
    fun observeCartSummary(): Observable<CartUpdateModel>

    /**
     * update member information
     * in local persistence
     */
    fun saveMemberData(member: Member, dataBonus: List<DataBonus>)

    /**
     * fetch referral code from local persistence
     */
    fun getReferralCode(): Single<String>

}
