/*
 * Swallows any Throwable passed to it as a function, so it serves as a no-op error callback.
 */
package com.symelor.homedelivery.searchSuggestion.view

internal object ErrorIgnorer : Function1<Throwable, Unit> {
    // Errors are ignored.
    fun onError(e: Throwable?) {
    }

    override fun invoke(error: Throwable) {
        this.onError(error)
    }
}
