package app.cart.data6

import h.a.a0.i_2

/**
 * Drops the emitted array; apply only returns Unit.
 */
private object ArrayConsumer : i_2<Array<Any>, Unit> {
    override fun apply(it: Array<Any>) {

    }
}
