package app.cart.data6

import h.a.a0.i_2

private object ListCopyMapper : i_2<List<Any>, List<Any>> {
    /**
     * Copies into a new mutable list, so later changes leave the source alone.
     */
    override fun apply(it: List<Any>) = it.toMutableList()
}
