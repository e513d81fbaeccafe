/*
 * Adapts a Kotlin lambda to an RxJava Function, returning its result.
 */
package app.shopping.repository

import io.reactivex.functions.Function

internal class FunctionMapper<T, R>(
    private val function: (T) -> R
) : Function<T, R> {
    override fun apply(t: T): R {
        return function.invoke(t)
    }
}
