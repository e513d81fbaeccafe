package address.data

import com.symelor.data.address.model.ShortAddress
import com.symelor.data.remote.model2.FullAddressRemote
import io.reactivex.Flowable
import io.reactivex.Single

/**
 * Reading and archiving of customer addresses. In the implementation, deleteAddress archives the
 * address instead of removing it.
 */
interface AddressRepository {

    /**
     * Observe addresses
     * @return [Flowable]
     */
    fun getAddresses(): Flowable<List<ShortAddress>>


    /**
     * Fetch address by given id
     * @param addressId
     * @return [Single]
     */
    fun getAddress(addressId: String): Single<FullAddressRemote>

    /**
     * Delete address by given id
     * @param addressId
     * @return [Single]
     */
    fun deleteAddress(addressId: String): Single<Unit>
}
