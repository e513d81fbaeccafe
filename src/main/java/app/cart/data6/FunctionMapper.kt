package app.cart.data6

import io.reactivex.functions.Function

// Adapts a Kotlin function to an Function mapper
private class FunctionMapper<T, R>(private val function: (T) -> R) : Function<T, R> {
    override fun apply(t: T): R {
        // Exceptions thrown by the function leave apply unchanged.
        return function(t)
    }
}
