package app.cart.data6

import app.extensions.failed
import h.a.g0.b

private class SubjectFailureReference(private val subject: b<String>) : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        // Routes any Throwable to the subject through the failed extension.
        subject.failed(p1)
    }
}
