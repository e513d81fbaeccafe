/*
 * Holds the cart state for one product screen. fetchCart loads a product from the remote source
 * into cartItems and publishes loading, success or failure on productSubject. fetchCartItems then
 * changes that product's quantity remotely. A successful change is broadcast locally under the
 * cart-updated-action, and the receiver registered at construction takes such broadcasts back in.
 * All subscriptions go into the injected CompositeDisposable, and refresh unregisters the
 * receiver. fetchCartItems relies on an earlier successful fetchCart, since it reads
 * cartItems.first().
 */
package app.cart.data3

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.extensions.addTo as addToComposite
import app.extensions.failed
import app.extensions.loading as postLoading
import app.extensions.performOnBackOutOnMain as subscribeOnBackObserveOnMainSingle
import app.extensions.success
import app.network.Result
import app.network.SchedulerProvider
import com.symelor.data.cart.CartUpdateReceiver
import com.symelor.data.productlist.LandingProductUiModel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

class CartRepositoryImpl2 constructor(
    private val context: Context,
    private val local: CartLocalDataSource,
    private val remote: CartRemoteDataSource,
    private val schedulerProvider: SchedulerProvider,
    private val compositeDisposable: CompositeDisposable,
) : CartRepository {

    private val localBroadcastManager = LocalBroadcastManager.getInstance(context)
    /**
     * Holds at most one product: fetchCart clears the list before adding, so first() is always the
     * product loaded last.
     */
    private val cartItems = mutableListOf<LandingProductUiModel>()
    /**
     * A PublishSubject emits only to current subscribers, so values sent before the view model
     * subscribes are not replayed.
     */
    override val cartCountSubject: Subject<Long> = PublishSubject.create()
    override val productSubject: Subject<Result<LandingProductUiModel>> = PublishSubject.create()
    /**
     * Read once at construction, so isCheckoutReady keeps returning this value even if the local
     * source changes later.
     */
    private val offlineMode: Boolean = local.isCheckoutReady

    // Keeps the shown product's quantity in sync with cart updates broadcast elsewhere
    private val cartUpdateReceiver by lazy {
        // Ignores updates until fetchCart has filled cartItems.
        CartUpdateReceiver { productID, storeId, updatedCount ->
            val firstProduct = cartItems.firstOrNull() ?: return@CartUpdateReceiver
            if (firstProduct.retailerProductId == productID) firstProduct.primaryProductQuantity =
                updatedCount

            // Emits the first product whether or not the IDs matched, so an update for another
            // product still republishes this one unchanged.
            productSubject.success(cartItems.first())
        }
    }

    init {
        // The receiver stays registered until refresh is called.
        LocalBroadcastManager.getInstance(context)
            .registerReceiver(cartUpdateReceiver, IntentFilter("cart-updated-action"))
    }

    override fun isCheckoutReady(): Boolean {
        return offlineMode
    }

    // Forwards the local cart count updates to the cart count subject
    override fun clearCache() {
        val disposable = local
            .observeCartCount
            .subscribe(cartCountSubject::onNext)
        disposable.addToComposite(compositeDisposable)
    }

    override fun fetchCart(
        storeId: String,
        productId: String
    ) {
        // Observers get the loading state before the remote call starts.
        productSubject.postLoading()
        // retry(2) resubscribes at most twice, so up to three remote attempts are made before the
        // error reaches failed.
        val productSingle = remote.fetchCart(storeId, productId)
            .retry(2)
            .map { LandingProductUiModel(it) }
            .map {
                cartItems.clear()
                cartItems.add(it)
                cartItems.first()
            }
            .subscribeOnBackObserveOnMainSingle(schedulerProvider)
        val disposable = productSingle.subscribe({
            productSubject.success(it)
        }, {
            productSubject.failed(it)
        })
        disposable.addToComposite(compositeDisposable)
    }

    override fun fetchCartItems(
        storedId: String,
        productId: String,
        quantity: Int, position: Int
    ) {
        // Throws NoSuchElementException if no fetchCart has succeeded yet, because cartItems is
        // then empty.
        val first = cartItems.first()
        // The in-progress flag is published at once so the view can show the change as pending
        // before the remote call returns.
        first.inProgress = true
        productSubject.success(first)
        val cartItemsSingle = remote.fetchCartItems(storedId, productId, quantity, position)
            .map {
                // This instance's own receiver is registered for the same action, so it also gets
                // this broadcast and republishes the product.
                broadcastCartUpdate(productId, storedId, quantity)
                cartItems.first().apply {
                    this.inProgress = false
                    primaryProductQuantity = quantity
                }
            }
            .subscribeOnBackObserveOnMainSingle(schedulerProvider)
            .onErrorReturn {
                cartItems.first().inProgress = false
                productSubject.failed(it)
                cartItems.first()
            }
        val disposable = cartItemsSingle.subscribe({
            productSubject.success(it)
        }, {
            productSubject.failed(it)
        })
        disposable.addToComposite(compositeDisposable)
    }

    override fun refresh() {
        // Undoes the registration made in init; CartViewModel calls this from onCleared.
        LocalBroadcastManager.getInstance(context).unregisterReceiver(cartUpdateReceiver)
    }

    /**
     * Packs product, store and new count into an Intent under the same action the receiver is
     * registered for.
     */
    private fun broadcastCartUpdate(retailerProductId: String, sellerStoreId: String, count: Int) {
        localBroadcastManager.sendBroadcast(Intent("cart-updated-action").putExtra(
            "product-id",
            retailerProductId
        ).putExtra(
            "store-id",
            sellerStoreId
        ).putExtra("product-count", count))
    }
}
