/*
 * Accepts a cart response and ignores it, for subscriptions that need no success handling.
 */
package app.store.details.presenter

import com.symelor.data.cart.remote.model.CartItemsDataWrapper
import io.reactivex.functions.Consumer

object EmptyConsumer : Consumer<CartItemsDataWrapper> {
    override fun accept(t: CartItemsDataWrapper) {
    }

}
