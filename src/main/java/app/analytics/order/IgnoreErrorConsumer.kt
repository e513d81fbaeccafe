/*
 * Rx Consumer that takes any Throwable and does nothing with it.
 */
package app.analytics.order

import io.reactivex.functions.Consumer

object IgnoreErrorConsumer : Consumer<Throwable> {
    override fun accept(error: Throwable) {}
}
