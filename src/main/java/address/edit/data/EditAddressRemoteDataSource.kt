/*
 * Contract for remote profile and address updates, each returned as a Single that emits the
 * server's result.
 */
package address.edit.data

import com.symelor.data.remote.model2.MemberResponse
import com.symelor.data.repository.model.FullAddress
import io.reactivex.Single

interface EditAddressRemoteDataSource {

    fun updateMember(name: String, lastName: String, email: String?): Single<MemberResponse>
    fun updateAddress(address: FullAddress): Single<FullAddress>
}
