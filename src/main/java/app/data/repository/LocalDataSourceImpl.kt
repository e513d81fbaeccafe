/*
 * Persists data locally inside deferred Singles, so nothing runs until someone subscribes. A dummy
 * member is built from the server response and saved through both DataHelper and MemberRepository.
 * An address is inserted into the short-address store and then made the selected delivery address.
 */
package app.data.repository

import com.symelor.data.address.ShortAddressLocalSource
import com.symelor.data.address.model.ShortAddress
import com.symelor.data.cart.AddressRepository
import com.symelor.data.helper.DataHelper
import com.symelor.data.remote.model2.MemberResponse
import com.symelor.data.repository.MemberRepository
import com.symelor.data.repository.model.Member
import io.reactivex.Single

class LocalDataSourceImpl(
    private val dataHelper: DataHelper,
    private val memberDBP: MemberRepository,
    private val shortAddressDBP: ShortAddressLocalSource,
    private val deliveryLocationProvider: AddressRepository,
) : LocalDataSource {
    override fun saveDummyUser(memberRemote: MemberResponse): Single<Unit> {
        return Single.fromCallable {
            val member = Member(memberRemote)
            dataHelper.saveDummyMember(member)
            memberDBP.saveMember(member, memberRemote.profileCompletionStatus)
        }
    }

    override fun saveAddress(address: ShortAddress): Single<Unit> {
        return Single.fromCallable {
            shortAddressDBP.insertShortAddresses(listOf(address))
            // Runs only after the insert returns, so the selected id points at an address that has
            // just been stored.
            deliveryLocationProvider.setSelectedAddressId(address.id)
        }
    }
}
