/*
 * Error callback that receives a Throwable and does nothing with it.
 */
package app.cart.data6

import io.reactivex.functions.Consumer

private object ErrorConsumer : Consumer<Throwable> {
    override fun accept(it: Throwable) {

    }
}
