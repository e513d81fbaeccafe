/*
 * Function wrapper that forwards any Throwable to the given String subject through its failed
 * extension.
 */
package app.cart.data6

import app.extensions.failed
import io.reactivex.subjects.PublishSubject

private class SubjectFailureReference(private val subject: PublishSubject<String>) : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        subject.failed(p1)
    }
}
