/*
 * Consumer for Unit emissions that ignores each value it receives.
 */
package app.cart.data6

import io.reactivex.functions.Consumer

private object UnitConsumer : Consumer<Unit> {
    override fun accept(it: Unit) {

    }
}
