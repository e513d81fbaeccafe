/*
 * Prints a Throwable's stack trace and returns Unit, as an Rx Function.
 */
package app.cart.repository3

import io.reactivex.functions.Function

private object StackTracePrinter : Function<Throwable, Unit> {
    override fun apply(error: Throwable) = error.printStackTrace()
}
