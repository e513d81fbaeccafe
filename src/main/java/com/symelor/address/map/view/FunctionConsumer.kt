package com.symelor.address.map.view

import h.a.a0.d_2

// Adapts a Kotlin function to the consumer interface
internal class FunctionConsumer(private val function: (Any?) -> Any?) : d_2<Any?> {

    /**
     * t may be null; the function's result is discarded.
     */
    override fun b(t: Any?) {
        function(t)
    }
}
