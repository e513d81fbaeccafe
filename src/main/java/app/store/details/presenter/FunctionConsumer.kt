package app.store.details.presenter

import io.reactivex.functions.Consumer

// Adapts a Kotlin function to an Rx Consumer
class FunctionConsumer(
        private val function: (Any) -> Unit
) : Consumer<Any> {
    /**
     * The value is passed on unchecked, so the wrapped function must accept any type.
     */
    override fun accept(offer: Any) {
        function(offer)
    }
}
