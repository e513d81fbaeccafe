/*
 * Abstracts on-device data for the store-details screen: caching a chosen address, streaming cart
 * totals, saving a member with bonuses and reading a referral code.
 */
package app.store.details.presenter

import com.symelor.data.address.model.ShortAddress
import com.symelor.data.downtime.CartUpdateModel
import com.symelor.data.repository.model.DataBonus
import com.symelor.data.repository.model.Member
import io.reactivex.Observable
import io.reactivex.Single

interface DetailsLocalSource {

    fun cacheAddress(address: ShortAddress): Single<Unit>

    fun observeCartInfo(): Observable<CartUpdateModel>

    fun saveMember(memberchild:Member, dataBonus: List<DataBonus>)

    fun getReferralCode(): Single<String>
}
