package app.places.data

import io.reactivex.functions.Consumer
// Lets a Kotlin error handler serve as an Rx consumer
class ConsumerAdapter(private val function: (Throwable) -> Unit): Consumer<Any> {
    /**
     * Assumes only Throwables reach this; any other value throws ClassCastException.
     */
    override fun accept(t:Any) = function(t as Throwable)
}
