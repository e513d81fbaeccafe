package app.shop.store

import app.network.Result
import com.symelor.data.downtime.CartUpdateModel
import com.symelor.data.x.ReferAndEarnNew

/**
 * Store lists arrive untyped inside Result; cart totals stream separately.
 */
interface StoreRepository {
    fun selectStore(storeId: String)
    fun observeStores(): h.a.g0.b<Result<List<Any>>>
    fun cartSummaryStream(): h.a.g0.d_2<CartUpdateModel>
    fun refreshCart()
    fun getDeliveryAddress(): ReferAndEarnNew
}
