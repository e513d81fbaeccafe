package app.location.confirm

import h.a.a0.d_2

/**
 * Adapts a plain Kotlin function to d_2; b passes each value straight to it.
 */
internal class FunctionConsumer<T>(private val function: (T) -> Unit) : d_2<T> {
    override fun b(value: T) {
        function.invoke(value)
    }
}
