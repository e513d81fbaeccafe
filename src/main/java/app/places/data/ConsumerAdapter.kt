package app.places.data

import h.a.a0.d_2

// Lets a Kotlin error handler serve as an Rx consumer
class ConsumerAdapter(private val function: (Throwable) -> Unit): d_2<Any> {
    /**
     * Assumes only Throwables reach this; any other value throws ClassCastException.
     */
    override fun b(t:Any) = function(t as Throwable)
}
