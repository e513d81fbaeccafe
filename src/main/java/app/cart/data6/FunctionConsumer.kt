package app.cart.data6

import io.reactivex.functions.Consumer

// Adapts a Kotlin function to a Consumer callback
private class FunctionConsumer<T>(private val function: (T) -> Unit) : Consumer<T> {
    override fun accept(t: T) {
        // Each value is passed on unchanged, including null when T is nullable.
        function(t)
    }
}
