/*
 * Adapts a Kotlin function to RxJava's Consumer by invoking it in accept.
 */
package app.cart.presenter

import io.reactivex.functions.Consumer

private class ConsumerAdapter<T>(private val function: (T) -> Unit) : Consumer<T> {
    override fun accept(t: T) {
        return function(t)
    }
}
