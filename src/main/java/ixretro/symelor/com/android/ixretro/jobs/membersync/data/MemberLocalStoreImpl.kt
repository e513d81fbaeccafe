/*
 * Writes a synced member to the local MemberRepository. For members that are not dummies, it also
 * pushes the same profile to analytics through two separate calls.
 */
package ixretro.symelor.com.android.ixretro.jobs.membersync.data

import analytics.AnalyticsHolder
import com.symelor.data.repository.MemberRepository
import com.symelor.data.repository.model.DataBonus
import com.symelor.data.repository.model.Member

class MemberLocalStoreImpl(private val memberDBP: MemberRepository) : MemberLocalStore {

    override fun saveMembers(member: Member, dataBonusList: List<DataBonus>) {
        memberDBP.saveMember(member, dataBonusList)

        // The database write above happens for every member; only the analytics calls are skipped
        // for dummies.
        if (member.isDummy) return

        AnalyticsHolder.instance.setUserData(
                memberId = member.uid,
                name = member.getDisplayName(),
                email = member.emailId,
                phone = member.phoneNumber,
                gender = member.gender,
                dob = member.dateOfBirth,
                photo = member.profileImage,
                loyaltyWalletBalance = member.points
        )

        AnalyticsHolder.instance.setUserAttributes(
                member.uid,
                member.firstName,
                member.lastName,
                member.emailId,
                member.phoneNumber,
                member.gender,
                member.dateOfBirth ?: ""
        )
    }

}
