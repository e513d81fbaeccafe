/*
 * Declares local member data: cart and unread counts as live streams, the stored member as a
 * Single or a Flowable, and a combined member-and-bonuses save.
 */
package app.account.home.repository

import com.symelor.data.repository.model.DataBonus
import com.symelor.data.repository.model.Member
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
interface MemberLocalSource {
    fun observeCartCount():Observable<Long>
    fun saveMemberWithBonuses(member: Member,dataBonusList: List<DataBonus>)
    fun observeMember(): Single<Member>
    fun observeMemberStream(): Flowable<Member>
    fun observeUnreadCount(): Observable<Int>
}
