/*
 * Keeps one product's detail model as the cart state and streams its loading, success and failure
 * results to observers through a single subject. loadProduct fetches details remotely, replaces
 * the held item and posts the result. updateQuantity then changes one variant's quantity on the
 * server, flips that variant's progress flag around the call and broadcasts the new count. Both
 * methods post through observeItems, and updateQuantity needs an item already held from a
 * successful load.
 */
package app.cart.data4

import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.extensions.addTo as addToComposite
import app.extensions.failed as postFailure
import app.extensions.loading as postLoading
import app.extensions.success as postSuccess
import app.extensions.performOnBackOutOnMain as subscribeOnBackObserveOnMainSingle
import app.network.Result
import app.network.SchedulerProvider
import com.symelor.data.productlist.DeliveryProductUiModel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

internal class CartRepositoryImpl(
    context: Context,
    private val session: SessionStore,
    private val remote: HomeRemoteSource,
    private val schedulerProvider: SchedulerProvider,
    private val compositeDisposable: CompositeDisposable
) : HomeRepository {

    private val context: Context = context
    private val localBroadcastManager = LocalBroadcastManager.getInstance(context)
    /**
     * Holds at most one item once loadProduct has run, and every access locks on the list itself,
     * so the map step and currentItem never see it half-replaced.
     */
    private val cartItems = mutableListOf<DeliveryProductUiModel>()
    /**
     * A PublishSubject replays nothing, so a result posted before an observer subscribes, such as
     * the loading state, never reaches that observer.
     */
    private val cartSubject: Subject<Result<DeliveryProductUiModel>> = PublishSubject.create()
    /**
     * Read from the session on every call, so a sign-in after construction is seen.
     */
    private val localOnly get() = session.isSessionReady()

    override fun loadProduct(storeId: String, productId: String) {
        // Observers get a loading state before the request starts.
        observeItems().postLoading()
        val single = remote.fetchDetails(storeId, productId)
            .map { DeliveryProductUiModel(it, context) }
            .map { ui ->
                synchronized(cartItems) {
                    // Clearing first leaves exactly one item, so currentItem returns the freshly
                    // loaded product.
                    cartItems.clear()
                    cartItems.add(ui)
                    cartItems.first()
                }
            }

        single.subscribeOnBackObserveOnMainSingle(schedulerProvider)
            .subscribe(
                Consumer { observeItems().postSuccess(it) },
                Consumer { observeItems().postFailure(it) }
            )
            .addToComposite(compositeDisposable)
    }

    override fun hasSelection(): Boolean = localOnly

    override fun updateQuantity(storedId: String, productId: String, alterType: Int) {
        // This throws if nothing has been loaded or no variant has this productId. apply changes
        // the held variant objects in place, so the progress flag is visible through currentItem.
        val variant = currentItem().storesSellingProduct.first().productVariants
            .filter { it.productId == productId }
            .map { it.apply { progress = true } }
            .first { it.productId == productId }

        variant?.let { itm ->
            // 515 decrements the quantity, any other value increments it
            val target = if (alterType == 515) itm.quantity - 1 else itm.quantity + 1
            // Re-posting the held item lets observers show the variant's in-progress state.
            observeItems().postSuccess(currentItem())

            // The server gets the computed target plus alterType: with quantity 3, code 515 sends
            // 2 and any other code sends 4.
            remote.updateCart(storedId, productId, target, alterType)
                .map {
                    // This runs only after the server call succeeds, so the broadcast and the
                    // local quantity change both reflect an accepted update.
                    sendCartUpdate(productId, storedId, target)
                    currentItem().storesSellingProduct.first().productVariants
                        .filter { it.productId == productId }
                        .map { it.apply { progress = false; this.quantity = target } }
                    currentItem()
                }
                .subscribeOnBackObserveOnMainSingle(schedulerProvider)
                .onErrorReturn {
                    // On error the progress flag is cleared and the failure is posted. The
                    // unchanged item is then returned, and the success consumer posts it as well.
                    currentItem().storesSellingProduct.first().productVariants
                        .filter { it.productId == productId }
                        .map { it.progress = false }
                    observeItems().postFailure(it)
                    currentItem()
                }
                .subscribe(
                    FunctionConsumer(observeItems()::postSuccess),
                    FunctionConsumer(observeItems()::postFailure)
                )
                .addToComposite(compositeDisposable)
        }
    }

    /**
     * Announces the new count through the in-process LocalBroadcastManager, so only receivers
     * registered with it in this app see it.
     */
    private fun sendCartUpdate(productId: String?, storeId: String?, quantity: Int) {
        localBroadcastManager.sendBroadcast(
            Intent("cart-updated-action")
                .putExtra("product-id", productId)
                .putExtra("store-id", storeId)
                .putExtra("product-count", quantity)
        )
    }

    /**
     * Throws NoSuchElementException when no product has been loaded yet.
     */
    private fun currentItem(): DeliveryProductUiModel = synchronized(cartItems) { cartItems.first() }

    /**
     * Always returns the same subject, so every caller shares one stream.
     */
    override fun observeItems(): Subject<Result<DeliveryProductUiModel>> = cartSubject
}
