/*
 * Implements UserRepository with local stores only. Each save is wrapped in Single.fromCallable,
 * so nothing is written until subscription, and a thrown exception becomes the Single's error.
 */
package app.data.repository2

import com.symelor.data.address.ShortAddressLocalSource
import com.symelor.data.address.model.ShortAddress
import com.symelor.data.cart.AddressRepository
import com.symelor.data.helper.DataHelper
import com.symelor.data.repository.MemberRepository
import com.symelor.data.repository.model.Member
import com.symelor.data.remote.model2.MemberResponse
import io.reactivex.Single
import java.util.concurrent.Callable

class UserRepositoryImpl(private val dataHelper: DataHelper, private val memberDBP: MemberRepository,
                         private val shortAddressDBP: ShortAddressLocalSource,
                                   private val deliveryLocationProvider: AddressRepository)
    : UserRepository {

    override fun saveDummyUser(memberRemote: MemberResponse): Single<Unit> {
        return Single.fromCallable(Callable {
            // One Member built from the response is saved through DataHelper and then
            // MemberRepository, the latter with profileCompletionStatus.
            val member = Member(memberRemote)
            dataHelper.saveDummyMember(member)
            memberDBP.saveMember(member, memberRemote.profileCompletionStatus)
        })
    }

    override fun saveAddress(address: ShortAddress): Single<Unit> {
        return Single.fromCallable(Callable {
            // The address is stored before its id is marked selected; if the insert throws, the
            // selection stays unchanged.
            shortAddressDBP.insertShortAddresses(listOf(address))
            deliveryLocationProvider.setSelectedAddressId(address.id)
        })
    }
}
