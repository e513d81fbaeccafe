package app.cart.data6

import app.extensions.failed
import h.a.g0.b

private class ThrowableFailureReference(private val subject: b<Any>) : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        // Passes the Throwable to failed on a subject typed with Any.
        subject.failed(p1)
    }
}
