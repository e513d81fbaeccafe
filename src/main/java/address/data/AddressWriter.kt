package address.data

import com.symelor.data.remote.model2.FullAddressRemote
import io.reactivex.Single

/**
 * The remote implementation of updateAddress sends the address with defaultAddress set to true, so
 * it becomes the default.
 */
interface AddressWriter {

    /**
     * Update address
     * @param address
     * @return Current default address uid
     */
    fun updateAddress(address: FullAddressRemote): Single<String>

    /**
     * Delete address by given uid
     * @param uid
     * @return Success or error
     */
    fun deleteAddress(uid: String): Single<Unit>
}
