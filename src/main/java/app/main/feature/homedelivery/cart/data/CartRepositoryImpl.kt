/*
 * Keeps one in-memory list of products, each with the stores that sell it, and publishes copies of
 * it through productsSubject whenever the loader, the cart-update broadcast or a quantity change
 * alters it. Counts are passed through unchanged: cart and unread counts from the local source,
 * the chat count from Freshchat. All subjects are PublishSubjects, so a subscriber sees only what
 * is emitted after it subscribes. Rx subscriptions go into the compositeDisposable passed in; the
 * broadcast receiver is registered from loadCart() until disposeAll().
 */
package app.main.feature.homedelivery.cart.data

import android.content.Context
import android.content.IntentFilter
import android.content.SharedPreferences
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.cart.data7.CartLocalSource
import app.cart.data7.CartRemoteSource
import app.cart.data7.CartRepository
import app.common.res.config.RemoteConfig
import app.extensions.addTo
import app.extensions.failed as postFailure
import app.extensions.loading as postLoading
import app.extensions.success as postSuccess
import app.extensions.performOnBackOutOnMain as subscribeOnBackObserveOnMainSingle
import app.network.Result
import app.network.SchedulerProvider
import com.freshchat.consumer.sdk.Freshchat
import com.google.gson.Gson
import com.symelor.data.cart.CartUpdateReceiver
import com.symelor.data.productlist.DeliveryProductUiModel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

/**
 * The recently ordered products screen's repository: the products come from the remote source,
 * the cart and notification counts from preferences, the chat count from Freshchat. Its methods
 * are named as CartRepository (app.cart.data7) names them; CartViewModel (app.cart.viewmodel4)
 * calls them under other names.
 */
class CartRepositoryImpl(
    private val context: Context,
    private val local: CartLocalSource,
    pref: SharedPreferences,
    remoteConfig: RemoteConfig,
    gson: Gson,
    private val remote: CartRemoteSource,
    private val schedulerProvider: SchedulerProvider,
    private val compositeDisposable: CompositeDisposable
) : CartRepository {

    private val products = mutableListOf<DeliveryProductUiModel>()
    private val productsSubject: Subject<Result<List<DeliveryProductUiModel>>> = PublishSubject.create()
    private val cartCountSubject: Subject<Long> = PublishSubject.create()
    private val chatCountSubject: Subject<Int> = PublishSubject.create()
    private val notificationCountSubject: PublishSubject<Int> = PublishSubject.create()

    // A quantity changed elsewhere (store selection, product page) is applied to the rows shown.
    private val cartReceiver = CartUpdateReceiver { productId, storeId, count ->
        products.filter { it.id == productId }
            .flatMap { it.storesSellingProduct }
            .filter { it.storeDetails.id == storeId }
            .forEach { it.count = count }
        // Posts a copy even when no row matched. For example (p1, s2, 3) sets store s2 under
        // product p1 to 3; an unknown product id changes nothing but still republishes.
        productsSubject.postSuccess(products.toList())
    }

    override fun observeCartItems(): Subject<Result<List<DeliveryProductUiModel>>> = productsSubject
    override fun observeCartCount(): Subject<Long> = cartCountSubject
    /**
     * Exposes the chat-count subject that clearCart() feeds.
     */
    override fun observeCartItemCount(): Subject<Int> = chatCountSubject
    override fun observeUnreadCount(): PublishSubject<Int> = notificationCountSubject

    // Loads the products ordered before, replacing the rows held.
    override fun setAutoSync(autoSync: Boolean) {
        productsSubject.postLoading()
        remote.fetchCartItems()
            .map { envelope -> envelope.results.map { DeliveryProductUiModel(it, context) } }
            .subscribeOnBackObserveOnMainSingle(schedulerProvider)
            .map {
                // Clears before adding, so a reload replaces the rows and does not append; on
                // failure the old rows stay.
                products.clear()
                products.addAll(it)
                products.toList()
            }
            .subscribe(productsSubject::postSuccess, productsSubject::postFailure)
            .addTo(compositeDisposable)
    }

    override fun loadCart() {
        // Broadcasts with this action reach cartReceiver only until disposeAll() unregisters it.
        LocalBroadcastManager.getInstance(context)
            .registerReceiver(cartReceiver, IntentFilter("cart-updated-action"))
    }

    override fun disposeAll() {
        LocalBroadcastManager.getInstance(context).unregisterReceiver(cartReceiver)
    }

    override fun refreshCart() {
        // Each call adds one more subscription, so calling it twice forwards every count twice.
        local.observeCartCount()
            .subscribe { cartCountSubject.onNext(it) }
            .addTo(compositeDisposable)
    }

    override fun syncCart() {
        local.observeUnreadCount()
            .subscribe { notificationCountSubject.onNext(it) }
            .addTo(compositeDisposable)
    }

    override fun clearCart() {
        Freshchat.getInstance(context).getUnreadCountAsync { _, unreadCount ->
            chatCountSubject.onNext(unreadCount)
        }
    }

    // 514 adds one of the product at the store, 515 removes one; the store shows progress until
    // the cart answers, and the product's other stores drop to 0 once it does.
    override fun updateCartItem(storeId: String, productId: String, cartQty: Int) {
        // singleOrNull gives null both for no matching store and for two matches, and either way
        // the method returns without sending a request.
        val store = products.filter { it.id == productId }
            .flatMap { it.storesSellingProduct }
            .singleOrNull { it.storeDetails.id == storeId } ?: return
        // Any code other than 515 adds one: a count of 2 goes to 1 for 515 and to 3 for 514.
        val count = if (cartQty == 515) store.count - 1 else store.count + 1
        store.progress = true
        productsSubject.postSuccess(products.toList())

        remote.fetchItemStock(storeId, productId, count, cartQty)
            .subscribeOnBackObserveOnMainSingle(schedulerProvider)
            .map {
                products.filter { it.id == productId }
                    .flatMap { it.storesSellingProduct }
                    .forEach {
                        it.progress = false
                        it.count = if (it.storeDetails.id == storeId) count else 0
                    }
                products.toList()
            }
            .subscribe(productsSubject::postSuccess) {
                store.progress = false
                productsSubject.postFailure(it)
                productsSubject.postSuccess(products.toList())
            }
            .addTo(compositeDisposable)
    }
}
