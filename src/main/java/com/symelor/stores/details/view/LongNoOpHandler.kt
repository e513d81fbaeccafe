/*
 * Accepts a Long and ignores it, as a do-nothing callback.
 */
package com.symelor.stores.details.view

internal object LongNoOpHandler : Function1<Long, Unit> {
    fun onValue(value: Long) {}

    override fun invoke(p1: Long) {
        onValue(value = p1)
    }
}
