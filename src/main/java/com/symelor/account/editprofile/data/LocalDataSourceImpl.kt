/*
 * Backs the local source with the member and address repositories. The member is picked by a uid
 * cached from shared preferences, and saves run on the given scheduler.
 */
package com.symelor.account.editprofile.data

import android.content.SharedPreferences
import app.extensions.getStringOrEmpty
import app.extensions.subscribeOnScheduler
import app.network.SchedulerProvider
import com.symelor.data.repository.AddressRepository
import com.symelor.data.repository.DatabaseInitializer
import com.symelor.data.repository.MemberRepository
import com.symelor.data.repository.model.DataBonus
import com.symelor.data.repository.model.FullAddress
import com.symelor.data.repository.model.Member
import io.reactivex.Flowable

class LocalDataSourceImpl(
        private val memberDBP: MemberRepository,
        private val fullAddressDBP: AddressRepository,
        dataBonusDBP: DatabaseInitializer,
        private val prefs: SharedPreferences,
        private val scheduler: SchedulerProvider
) : LocalDataSource {

    /**
     * Read once on first access and kept for the object's lifetime, so a uid written to
     * preferences later is not seen by this instance.
     */
    private val memberUid: String by lazy { prefs.getStringOrEmpty("member_uid") }
    /**
     * Each access asks the repository for a new stream of all stored addresses.
     */
    override val fullAddresses: Flowable<List<FullAddress>>
        get() = fullAddressDBP.observeAddresses()

    override fun saveMember(member: Member, dataBonusList: List<DataBonus>) {
        // Nothing is returned, so the caller cannot observe when the write finishes or whether it
        // fails.
        subscribeOnScheduler(scheduler) { memberDBP.saveMember(member, dataBonusList) }
    }

    override val member: Flowable<Member>
        get() = memberDBP.observeMemberByUid(memberUid)
}
