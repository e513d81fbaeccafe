package app.cart4

import app.network.Result
import com.symelor.data.productlist.DeliveryProductUiModel
import java.io.UnsupportedEncodingException

interface CartRepository {

    fun clearSession()

    fun refresh()

    fun addToCart(first: String, second: String, offset: Int)

    fun observeCartCount(): h.a.g0.d_2<Long>

    fun hasUserAndAddress(): Boolean

    fun observeUnreadNotificationCount(): h.a.g0.b<Int>

    fun setFlag(key: String, value: Boolean)

    fun getProducts(): h.a.g0.d_2<Result<List<DeliveryProductUiModel>>>

    fun clearCache()

    /**
     * Declared so Java callers must handle the checked exception; Kotlin callers are not forced to
     * catch it.
     */
    @Throws(UnsupportedEncodingException::class)
    fun search(term: String)
}
