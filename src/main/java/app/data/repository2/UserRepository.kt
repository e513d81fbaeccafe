/*
 * Declares local saves of a dummy member and of an address, each as Single<Unit>.
 */
package app.data.repository2

import com.symelor.data.address.model.ShortAddress
import com.symelor.data.remote.model2.MemberResponse
import io.reactivex.Single

interface UserRepository {
    fun saveDummyUser(memberRemote: MemberResponse): Single<Unit>
    fun saveAddress(address: ShortAddress): Single<Unit>
}
