package app.cart.data6

import h.a.a0.d_2

// Adapts a Kotlin function to a d_2 callback
private class FunctionConsumer<T>(private val function: (T) -> Unit) : d_2<T> {
    override fun b(t: T) {
        // Each value is passed on unchanged, including null when T is nullable.
        function(t)
    }
}
