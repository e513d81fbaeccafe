/*
 * Rx Consumer that takes Unit values and does nothing.
 */
package app.analytics.order

import io.reactivex.functions.Consumer

object IgnoreUnitConsumer : Consumer<Unit> {
    override fun accept(unit: Unit) {}
}
