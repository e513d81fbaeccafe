/*
 * Exposes cart items, cart count and unread count to the UI as LiveData and forwards cart and tag
 * actions to the repository. The streams are built lazily on first read, and their subscriptions
 * go into the shared composite that onCleared disposes.
 */
package app.homedelivery.badges.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.extensions.toLiveData
import app.network.Result
import app.deeplink.ComponentRegistry
import app.cart4.CartRepository as BadgesRepository
import com.symelor.data.productlist.DeliveryProductUiModel
import io.reactivex.disposables.CompositeDisposable
import java.io.UnsupportedEncodingException

class BadgesViewModel(
    private val repo: BadgesRepository,
    private val compositeDisposable: CompositeDisposable
) : ViewModel() {

        /**
         * Read once at construction, so isDeliveryAvailable keeps returning this value even if the
         * user or address changes later.
         */
        private val deliveryAvailable =  repo.hasUserAndAddress()

    /**
     * Built only on first access, so the repository stream is converted once per ViewModel
     * instance.
     */
    val cartItems: LiveData<Result<List<DeliveryProductUiModel>>> by lazy {
        repo.getProducts().toLiveData(compositeDisposable)
    }
    val cartCount: LiveData<Long> by lazy { repo.observeCartCount().toLiveData(compositeDisposable) }
    val unreadCount: LiveData<Int> by lazy { repo.observeUnreadNotificationCount().toLiveData(compositeDisposable) }


    /**
     * repo.refresh() runs before compositeDisposable.dispose(), and the app-wide ComponentRegistry
     * instance is cleared last.
     */
    override fun onCleared() {
        super.onCleared()
        repo.refresh()
        compositeDisposable.dispose()
        ComponentRegistry.clearProductListByTagComponent()
    }

    fun updateTag(tag: String, flag: Boolean = false) { repo.setFlag(tag, flag) }
    /**
     * Declared so that Java callers must handle the encoding failure that repo.encodeQuery may
     * raise.
     */
    @Throws(UnsupportedEncodingException::class)
    fun deleteTag(tag: String) { repo.encodeQuery(tag) }
    fun reloadCart() { repo.clearSession() }
    fun refreshCart() { repo.clearCache() }

    fun updateCartItem(storedId: String,productId: String, cartQty: Int) {
        repo.addToCart(storedId,productId,cartQty)
    }

    fun isDeliveryAvailable(): Boolean {
        return deliveryAvailable
    }
}
