package app.home.category

import app.network.Result
import com.symelor.data.downtime.CartUpdateModel
import com.symelor.data.downtime.DeliveryStoreCategoryUiModel
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

interface HomeDeliveryRepository {

    fun refresh()
    fun onStart()
    fun observeStores(): Subject<Result<List<DeliveryStoreCategoryUiModel>>>
    fun observeCart(): Subject<CartUpdateModel>
    fun observeUnreadCount(): PublishSubject<Int>
    fun isLoggedIn(): Boolean

    fun observeUnreadCountState(): Subject<Int>

    fun clearCache()
    fun clearCart()

    fun selectStore(storeId: String)

    fun selectCategory(categoryId: String)
}
