/*
 * Adapts a Kotlin function to RxJava's Consumer by calling it for each value.
 */
package app.cart.data4

import io.reactivex.functions.Consumer

class FunctionConsumer<T>(private val fn: (T)->Unit) : Consumer<T> {

    override fun accept(t: T) {
        return fn(t)
    }
}
