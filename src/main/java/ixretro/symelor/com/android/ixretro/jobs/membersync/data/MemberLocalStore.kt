/*
 * Persists a fetched member together with its bonus entries on the device.
 */
package ixretro.symelor.com.android.ixretro.jobs.membersync.data

import com.symelor.data.repository.model.DataBonus
import com.symelor.data.repository.model.Member

interface MemberLocalStore {
    fun saveMembers(member: Member, dataBonusList: List<DataBonus>)
}
