/*
 * Adapts a Kotlin lambda to RxJava's Consumer by forwarding each value.
 */
package app.cart.data

import io.reactivex.functions.Consumer

internal class FunctionConsumer<T>(
    private val function: (T) -> Unit
) : Consumer<T> {
    override fun accept(t: T) = function(t)
}
