/*
 * Runs the clear-and-add sequence: reset the cart, then add the chosen product, publishing
 * loading, success or failure on one subject. Broadcasts send state 0 per product after the reset
 * and state 1 for the added product on success. The subscription goes into the injected
 * CompositeDisposable, so disposing that cancels a running sequence.
 */
package cart.clear.data

import android.content.Context
import app.extensions.addTo as addToComposite
import app.extensions.doOp as doOnEachSingle
import app.extensions.failed
import app.extensions.loading as postLoading
import app.extensions.success as postSuccess
import app.extensions.performOnBackOutOnMain as subscribeOnBackObserveOnMainSingle
import app.network.Result
import app.network.SchedulerProvider
import com.symelor.data.cart.remote.model.CartItemsDataWrapper
import com.symelor.data.homedelivery.util.broadcast.sendUpdateBroadcast
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject

class CartRepositoryImpl(
    private val context: Context,
    private val remote: CartRemoteSource,
    private val scheduler: SchedulerProvider,
    private val compositeDisposable: CompositeDisposable
) : CartRepository {

    /**
     * A PublishSubject replays nothing, so a stream subscriber must attach before clearCart or it
     * misses the loading state and possibly the result.
     */
    private val cartSubject: PublishSubject<Result<CartItemsDataWrapper>> = PublishSubject.create()

    override fun clearCart(shopID: String, productId: String) {
        cartSubject.postLoading()
        // If the reset fails, the add never runs and nothing is broadcast; if the add fails after
        // a reset, the state-0 broadcasts and reset preference writes have already happened.
        remote.clearCart(shopID, productId)
            .doOnEachSingle {cartData->
                // state 0 for every product of the cleared cart
                cartData.cartData.cartProducts.forEach {products->
                    sendUpdateBroadcast(context, products.retailerProductId.toString(), cartData.cartData.store.id, 0)
                }
            }
            .flatMap { remote.clearStoredCart(shopID, productId) }
            .subscribeOnBackObserveOnMainSingle(scheduler)
            .subscribe({ cartData ->
                // state 1 for the product added to the new cart
                sendUpdateBroadcast(context, productId, shopID, 1)
                cartSubject.postSuccess(cartData)
            }, { throwable ->
                cartSubject.failed(throwable)
            })
            .addToComposite(compositeDisposable)
    }

    override fun getCartStream(): PublishSubject<Result<CartItemsDataWrapper>> {
        return cartSubject
    }
}
