/*
 * Declares the local writes, a dummy member and an address, each returned as a Single.
 */
package app.data.repository

import com.symelor.data.address.model.ShortAddress
import com.symelor.data.remote.model2.MemberResponse
import io.reactivex.Single

interface LocalDataSource {
    fun saveDummyUser(memberRemote: MemberResponse): Single<Unit>

    fun saveAddress(address: ShortAddress):  Single<Unit>
}
