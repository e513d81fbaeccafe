/*
 * Implements that contract by delegating each call to one of three local stores: short addresses,
 * full addresses, or members.
 */
package address.edit.data

import com.symelor.data.address.ShortAddressLocalSource
import com.symelor.data.address.model.ShortAddress
import com.symelor.data.repository.AddressRepository as AddressLocalSource
import com.symelor.data.repository.MemberRepository
import com.symelor.data.repository.model.DataBonus
import com.symelor.data.repository.model.FullAddress
import com.symelor.data.repository.model.Member
import io.reactivex.Single

internal class AddressRepositoryImpl
    constructor(
        private val memberDbp: MemberRepository,
        private val addressDbp: AddressLocalSource,
        private val shortAddressDbp: ShortAddressLocalSource
    ) : AddressRepository {

    override fun observeShortAddress(addressId: String): io.reactivex.Maybe<ShortAddress> =
        shortAddressDbp.observeShortAddress(addressId)

    override fun observeAddress(addressId: String): io.reactivex.Maybe<FullAddress> = addressDbp.observeAddressById(addressId)

    // The write runs as soon as this method is called, because Single.just takes an already
    // computed value, not on subscription; the Single then emits the passed-in address rather than
    // whatever saveAddress returned.
    override fun saveAddress(address: FullAddress): Single<FullAddress> = Single.just(addressDbp.saveAddress(address)).map { address }

    // Also eager: the delete happens at call time, and the Single only replays its Int result to
    // each subscriber.
    override fun deleteShortAddress(addressId: String): Single<Int> =
        Single.just(shortAddressDbp.deleteAddress(addressId))

    override fun saveMemberBonus(member: Member, dataBonusList: List<DataBonus>) {
        memberDbp.saveMember(member, dataBonusList)
    }
}
