/*
 * Wraps a Kotlin function as an Rx Consumer, dropping the function's return value.
 */
package app.analytics.order

import io.reactivex.functions.Consumer

class FunctionConsumer(
    private val callback: (Any) -> Any
) : Consumer<Any> {
    override fun accept(t: Any) {
        callback.invoke(t)
    }
}
