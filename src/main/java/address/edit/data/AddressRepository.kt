/*
 * Declares the local persistence contract used when editing addresses: Maybe-based lookups of
 * short and full addresses by id, a save that emits an address, a delete that emits an Int, and a
 * member bonus save with no result.
 */
package address.edit.data

import com.symelor.data.address.model.ShortAddress
import com.symelor.data.repository.model.DataBonus
import com.symelor.data.repository.model.FullAddress
import com.symelor.data.repository.model.Member
import io.reactivex.Single

interface AddressRepository {

    fun observeShortAddress(addressId: String): io.reactivex.Maybe<ShortAddress>
    fun observeAddress(addressId: String): io.reactivex.Maybe<FullAddress>
    fun saveAddress(address: FullAddress): Single<FullAddress>
    fun deleteShortAddress(addressId: String): Single<Int>
    fun saveMemberBonus(member: Member, dataBonusList: List<DataBonus>)
}
