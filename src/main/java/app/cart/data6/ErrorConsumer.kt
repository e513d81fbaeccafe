package app.cart.data6

import h.a.a0.d_2

/**
 * The error is swallowed here: nothing is logged or rethrown.
 */
private object ErrorConsumer : d_2<Throwable> {
    override fun b(it: Throwable) {

    }
}
