/*
 * Declares the local persistence side of membership: storing a member with bonuses, storing
 * addresses, and clearing cached data.
 */
package app.login.otp

import com.symelor.data.address.model.ShortAddress
import com.symelor.data.repository.model.DataBonus
import com.symelor.data.repository.model.Member
import com.symelor.data.remote.model2.FullAddressRemote
import com.symelor.data.remote.model2.MemberResponse
import io.reactivex.Completable
import io.reactivex.Single

interface MemberRepository {
    fun updateMemberAndBonus(member: Member, dataBonus: List<DataBonus>): Completable

    fun registerMember(memberRemote: MemberResponse): Single<Unit>

    /**
     * This is the only member with no Rx return type, so callers get no completion or error signal
     * from it.
     */
    fun clearCache()

    fun saveAddresses(address: List<FullAddressRemote>): Completable

    fun saveAddress(address: ShortAddress): Single<Unit>
}
