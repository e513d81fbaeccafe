/*
 * Same copy as ListCopyMapper: each list becomes a new mutable copy.
 */
package app.cart.data6

import io.reactivex.functions.Function

private object ListCopyMapperAlt : Function<List<Any>, List<Any>> {
    override fun apply(it: List<Any>) = it.toMutableList()
}
