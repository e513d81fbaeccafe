package ixretro.symelor.com.android.ixretro.jobs.membersync.data

import analytics.AnalyticsHolder
import com.symelor.data.repository.MemberRepository
import com.symelor.data.repository.model.DataBonus
import com.symelor.data.repository.model.Member

class MemberLocalStoreImpl(private val memberDBP: MemberRepository) : MemberLocalStore {

    override fun saveMembers(member: Member, dataBonusList: List<DataBonus>) {
        // The member is saved locally before any analytics call, so dummy members are still
        // stored.
        memberDBP.saveMember(member, dataBonusList)

        // Dummy members stop here, so their details never reach analytics.
        if (member.isDummy) return

        AnalyticsHolder.getInstance().setUserData(
                userId = member.uid,
                name = member.displayName,
                email = member.email,
                mobileNumber = member.phoneNumber,
                gender = member.gender,
                dob = member.dateOfBirth,
                profilePicture = member.profileImage,
                points = member.points
        )

        AnalyticsHolder.getInstance().setUserAttributes(
                userId = member.uid,
                firstName = member.firstName,
                lastName = member.lastName,
                email = member.email,
                mobileNumber = member.phoneNumber,
                gender = member.gender,
                dob = member.dateOfBirth
        )
    }

}
