package app.account.home.repository

import com.symelor.data.repository.model.DataBonus
import com.symelor.data.repository.model.Member
import h.a.h_2
import h.a.o_2
import h.a.s

/**
 * Counts come back as streams that keep emitting when their preference changes.
 */
interface MemberLocalSource {
    fun observeCartCount():o_2<Long>
    fun saveMemberWithBonuses(member: Member,dataBonusList: List<DataBonus>)
    fun observeMember(): s<Member>
    fun observeMemberStream(): h_2<Member>
    fun observeUnreadCount(): o_2<Int>
}
