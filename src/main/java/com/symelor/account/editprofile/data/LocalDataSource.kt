/*
 * Local storage contract for this screen: live streams of the current member and saved addresses,
 * plus a write of a member with its bonus list.
 */
package com.symelor.account.editprofile.data

import com.symelor.data.repository.model.DataBonus
import com.symelor.data.repository.model.FullAddress
import com.symelor.data.repository.model.Member
import io.reactivex.Flowable

interface LocalDataSource {
    val member: Flowable<Member>
    val fullAddresses: Flowable<List<FullAddress>>

    fun saveMember(member: Member, dataBonusList: List<DataBonus>)
}
