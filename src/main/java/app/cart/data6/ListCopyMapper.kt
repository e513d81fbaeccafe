/*
 * Maps each emitted list to a new mutable copy of it.
 */
package app.cart.data6

import io.reactivex.functions.Function

private object ListCopyMapper : Function<List<Any>, List<Any>> {
    override fun apply(it: List<Any>) = it.toMutableList()
}
