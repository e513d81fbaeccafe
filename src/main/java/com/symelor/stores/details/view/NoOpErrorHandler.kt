/*
 * Accepts a Throwable and ignores it, as a do-nothing error callback.
 */
package com.symelor.stores.details.view

internal object NoOpErrorHandler : Function1<Throwable, Unit> {
    fun handleError(e: Throwable) {}

    override fun invoke(p1: Throwable) {
        handleError(e = p1)
    }
}
