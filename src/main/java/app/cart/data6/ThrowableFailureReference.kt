/*
 * Function wrapper that forwards any Throwable to a subject of Any through its failed extension.
 */
package app.cart.data6

import app.extensions.failed
import io.reactivex.subjects.PublishSubject

private class ThrowableFailureReference(private val subject: PublishSubject<Any>) : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        subject.failed(p1)
    }
}
