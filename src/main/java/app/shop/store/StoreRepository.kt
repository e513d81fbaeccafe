/*
 * Contract for selecting stores, observing store results and cart summaries, refreshing the cart,
 * and reading the delivery address.
 */
package app.shop.store

import app.network.Result
import com.symelor.data.downtime.CartUpdateModel
import com.symelor.data.x.ReferAndEarnNew

interface StoreRepository {
    fun selectStore(storeId: String)
    fun observeStores(): io.reactivex.subjects.PublishSubject<Result<List<Any>>>
    fun cartSummaryStream(): io.reactivex.subjects.Subject<CartUpdateModel>
    fun refreshCart()
    fun getDeliveryAddress(): ReferAndEarnNew
}
