/*
 * Looks up the member whose uid is stored under member_uid and maps the record to its isDummy
 * flag. The uid is re-read on each call, so a change in preferences is picked up. Lookup errors
 * pass through unmapped.
 */
package app.home.data

import android.content.SharedPreferences
import app.extensions.getStringOrEmpty
import com.symelor.data.repository.MemberRepository
import com.symelor.data.repository.model.Member
import io.reactivex.Single
import io.reactivex.functions.Function

class MemberStateRepositoryImpl(
    private val memberDatabase: MemberRepository,
    private val preferences: SharedPreferences
) : MemberStateRepository {

    private fun getMemberUid() = preferences.getStringOrEmpty("member_uid")

    override fun isDummyMember(): Single<Boolean> {
        return memberDatabase.getMemberSingle(getMemberUid())
            .map(DummyMemberMapper)
    }

    private object DummyMemberMapper : Function<Member, Boolean> {
        override fun apply(member: Member) = member.isDummy
    }
}
