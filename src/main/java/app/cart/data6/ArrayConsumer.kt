/*
 * Mapper that accepts an object array, ignores it and returns Unit.
 */
package app.cart.data6

import io.reactivex.functions.Function

private object ArrayConsumer : Function<Array<Any>, Unit> {
    override fun apply(it: Array<Any>) {

    }
}
