package com.symelor.address.map.view

import io.reactivex.functions.Consumer
// Adapts a Kotlin function to the consumer interface
internal class FunctionConsumer(private val function: (Any?) -> Any?) : Consumer<Any?> {

    /**
     * t may be null; the function's result is discarded.
     */
    override fun accept(t: Any?) {
        function(t)
    }
}
