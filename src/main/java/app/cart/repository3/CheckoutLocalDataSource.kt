/*
 * Declares the on-device side of checkout: the cart summary as a stream, member, referral code and
 * address lookups, member caching, and showcase states. CheckoutLocalDataSourceImpl serves it from
 * shared preferences and local repositories, and CheckoutModule binds the two.
 */
package app.cart.repository3

import com.symelor.data.address.model.ShortAddress
import com.symelor.data.downtime.CartUpdateModel
import com.symelor.data.repository.model.DataBonus
import com.symelor.data.repository.model.FullAddress
import com.symelor.data.repository.model.Member
import com.symelor.data.remote.model2.MemberResponse
import com.symelor.data.showcase.ShowCaseViewState
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

interface CheckoutLocalDataSource {

    /**
     * An Observable, unlike the one-shot Single lookups below, so it can keep emitting as the cart
     * changes.
     */
    fun observeCartSummary() : Observable<CartUpdateModel>

    fun saveMember(member: Member, dataBonus: List<DataBonus>)

    fun observeMember() : Single<Member>

    fun observeReferralCode(): Single<String>

    fun observeAddressSummary(addressId: String): Single<ShortAddress>

    fun observeAddress(addressId: String): Single<FullAddress>

    fun cacheRemoteModel(remoteModel: MemberResponse): Single<Unit>

    fun observeShowCaseStates(): Single<List<ShowCaseViewState>>

    fun saveShowCaseState(showCaseViewState: ShowCaseViewState): Completable
}
