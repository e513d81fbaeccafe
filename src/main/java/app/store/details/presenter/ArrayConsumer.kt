/*
 * Discards an array of values, mapping it to Unit for RxJava chains.
 */
package app.store.details.presenter

import io.reactivex.functions.Function

object ArrayConsumer : Function<Array<Any>, Unit> {
    override fun apply(t: Array<Any>) {
    }

}
