package app.homedelivery

import h.a.a0.d_2

/**
 * Adapts a Kotlin lambda to d_2, passing each value to action.
 */
internal class FunctionConsumer<T>(private val action: (T) -> Unit) : d_2<T> {
    @Throws(Exception::class)
    override fun b(o: T) {
        action.invoke(o)
    }
}
