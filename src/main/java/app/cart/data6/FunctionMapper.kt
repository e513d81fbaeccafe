package app.cart.data6

import h.a.a0.i_2

// Adapts a Kotlin function to an i_2 mapper
private class FunctionMapper<T, R>(private val function: (T) -> R) : i_2<T, R> {
    override fun apply(t: T): R {
        // Exceptions thrown by the function leave apply unchanged.
        return function(t)
    }
}
