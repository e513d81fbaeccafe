/*
 * Adapts a Kotlin lambda to RxJava's Consumer by passing each accepted value straight to it.
 */
package app.homedelivery

import io.reactivex.functions.Consumer

internal class FunctionConsumer<T>(private val action: (T) -> Unit) : Consumer<T> {
    @Throws(Exception::class)
    override fun accept(o: T) {
        action.invoke(o)
    }
}
