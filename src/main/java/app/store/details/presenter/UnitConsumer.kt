/*
 * Accepts Unit and does nothing, for subscriptions that only need completion.
 */
package app.store.details.presenter

import io.reactivex.functions.Consumer

object UnitConsumer : Consumer<Unit> {
    override fun accept(t: Unit) {

    }

}
