/*
 * Wraps a Kotlin lambda as an RxJava Function that is invoked with non-null input.
 */
package app.address.data

import io.reactivex.functions.Function

internal class FunctionAdapter<T, R>(private val function: (T) -> R) : Function<T, R> {

    override fun apply(t: T & Any): R = function.invoke(t)
}
