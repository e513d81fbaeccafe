package app.cart.data6

import h.a.a0.i_2

private object ListCopyMapperAlt : i_2<List<Any>, List<Any>> {
    /**
     * Works like ListCopyMapper: a new mutable list, with the source untouched.
     */
    override fun apply(it: List<Any>) = it.toMutableList()
}
