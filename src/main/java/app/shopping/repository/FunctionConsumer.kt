/*
 * Adapts a Kotlin lambda to an RxJava Consumer by forwarding values.
 */
package app.shopping.repository

import io.reactivex.functions.Consumer

internal class FunctionConsumer<T>(
        private val function: (T) -> Unit
) : Consumer<T> {
override fun accept(param: T) {
    function.invoke(param)
}
}
