package app.home.category

import app.network.Result
import com.symelor.data.downtime.CartUpdateModel
import com.symelor.data.downtime.DeliveryStoreCategoryUiModel
import h.a.g0.b
import h.a.g0.d_2

interface HomeDeliveryRepository {

    fun refresh()
    fun onStart()
    fun observeStores(): d_2<Result<List<DeliveryStoreCategoryUiModel>>>
    fun observeCart(): d_2<CartUpdateModel>
    fun observeUnreadCount(): b<Int>
    fun isLoggedIn(): Boolean

    fun observeUnreadCountState(): d_2<Int>

    fun clearCache()
    fun clearCart()

    fun selectStore(storeId: String)

    fun selectCategory(categoryId: String)
}
