package app.cart.data6

import h.a.a0.d_2

/**
 * Receives the Unit value and does nothing with it.
 */
private object UnitConsumer : d_2<Unit> {
    override fun b(it: Unit) {

    }
}
