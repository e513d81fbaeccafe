package app.location.confirm

import io.reactivex.functions.Consumer
/**
 * Adapts a plain Kotlin function to Consumer; accept passes each value straight to it.
 */
internal class FunctionConsumer<T>(private val function: (T) -> Unit) : Consumer<T> {
    override fun accept(value: T) {
        function.invoke(value)
    }
}
