/*
 * Contract for the cart repository. It covers session and cache clearing, cart changes, observable
 * counts and product results. Several methods return Subject types directly, so callers can both
 * subscribe to them and push values into them.
 */
package app.cart4

import app.network.Result
import com.symelor.data.productlist.DeliveryProductUiModel
import java.io.UnsupportedEncodingException

interface CartRepository {

    fun clearSession()

    fun refresh()

    fun addToCart(storeId: String, productId: String, alterType: Int)

    fun observeCartCount(): io.reactivex.subjects.Subject<Long>

    fun hasUserAndAddress(): Boolean

    fun observeUnreadNotificationCount(): io.reactivex.subjects.PublishSubject<Int>

    fun setFlag(key: String, value: Boolean)

    fun getProducts(): io.reactivex.subjects.Subject<Result<List<DeliveryProductUiModel>>>

    fun clearCache()

    @Throws(UnsupportedEncodingException::class)
    fun encodeQuery(tag: String)
}
