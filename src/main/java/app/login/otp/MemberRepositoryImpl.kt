/*
 * Persists member and address data into several local stores and keeps DeliveryLocationProvider's
 * selected address id in step with them. The Single and Completable writes are deferred until
 * subscription and run on the subscribing thread. updateMemberAndBonus is the exception: it goes
 * through completeOnScheduler with the injected SchedulerProvider.
 */
package app.login.otp

import android.content.Context
import android.content.SharedPreferences
import app.extensions.completeOnScheduler
import app.network.SchedulerProvider
import com.evernote.android.job.JobRequest
import com.symelor.data.address.AddressRepository as AddressLocalSource
import com.symelor.data.address.ShortAddressLocalSource
import com.symelor.data.address.model.ShortAddress
import com.symelor.data.helper.DataHelper
import com.symelor.data.cart.AddressRepository as DeliveryLocationProvider
import com.symelor.data.repository.MemberRepository as MemberLocalSource
import com.symelor.data.repository.model.DataBonus
import com.symelor.data.repository.model.Member
import com.symelor.data.remote.model2.FullAddressRemote
import com.symelor.data.remote.model2.MemberResponse
import com.symelor.data.showcase.ShowCaseRepository
import com.symelor.data.showcase.ShowCaseViewState
import io.reactivex.Completable
import io.reactivex.Single
import java.util.concurrent.TimeUnit

class MemberRepositoryImpl(context: Context, private val dataHelper: DataHelper, private val memberDbp: MemberLocalSource,
                           private val addressDbp: AddressLocalSource,
                           private val shortAddressDbp: ShortAddressLocalSource,
                           private val showCaseViewDbp: ShowCaseRepository,
                           private val deliveryLocationProvider: DeliveryLocationProvider,
                           private val scheduler: SchedulerProvider, private val pref: SharedPreferences) : MemberRepository {

    override fun registerMember(memberRemote: MemberResponse): Single<Unit> {
        // The member is written to DataHelper first and then to the member store. If the second
        // write fails, the first stays in place and the failure surfaces as the Single's error.
        return Single.fromCallable<Unit> {
            val member = Member(memberRemote)
            dataHelper.saveMember(member)
            memberDbp.saveMember(member, memberRemote.profileCompletionStatus)
        }
    }

    override fun clearCache() {
        dataHelper.clear()
        // Both the success and the error of refreshFcm are dropped, and clearCache returns without
        // waiting for it.
        dataHelper.refreshFcm().subscribe({}, {})
    }


    override fun saveAddress(address: ShortAddress): Single<Unit> {
        return Single.fromCallable<Unit> {
            shortAddressDbp.insertShortAddresses(listOf(address))
            deliveryLocationProvider.setSelectedAddressId(address.id)
        }
    }

    override fun saveAddresses(address: List<FullAddressRemote>): Completable {
        if (address.isEmpty()) {
            // An empty list completes at once and leaves the stored addresses and the selected id
            // untouched.
            return Completable.complete()
        }
        return Completable.create { e ->
            addressDbp.replaceAddresses(address)
            // Only a single default address selects the delivery location
            val defAdd = address.singleOrNull { it.isSelected }
            val locationId = defAdd?.uid
            if (locationId != null) {
                // A selected address with an empty uid falls back to the first address: for [A uid
                // "a", B uid "" selected], the id becomes "a". With zero or several selected,
                // singleOrNull gives null and the previous selection stays.
                if (locationId.isEmpty()) {
                    deliveryLocationProvider.setSelectedAddressId(address.first().uid)
                } else {
                    deliveryLocationProvider.setSelectedAddressId(locationId)
                }
            }
            e.onComplete()
        }


    }

    override fun updateMemberAndBonus(member: Member, dataBonus: List<DataBonus>): Completable {
        return completeOnScheduler(scheduler) {
            memberDbp.saveMember(member, dataBonus)
            // setUpdateCurrent(true) replaces any pending job with this tag, so repeated calls
            // keep one schedule instead of stacking jobs.
            val builder = JobRequest.Builder("NotificationUpdateC")
            builder.setRequiredNetworkType(JobRequest.NetworkType.CONNECTED)
            builder.setUpdateCurrent(true)
            // The period is 8 hours (28,800,000 ms), with a flex window of 1 hour (3,600,000 ms).
            builder.setPeriodic(TimeUnit.HOURS.toMillis(8), TimeUnit.HOURS.toMillis(1))
            builder.build()
                    .schedule()
            showCaseViewDbp.insertAll(ShowCaseViewState.defaultStates())
            val edit = pref.edit()
            edit.putBoolean("token_sent_to_server", false)
            // apply() updates memory at once and saves to disk in the background, so the block
            // does not wait for the write.
            edit.apply()
        }

    }

}
