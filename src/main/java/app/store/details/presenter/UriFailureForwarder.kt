/*
 * Sends any error to the given subject through its failed extension; it is paired with
 * UriSuccessForwarder.
 */
package app.store.details.presenter

import app.extensions.failed
import io.reactivex.subjects.Subject

class UriFailureForwarder(private val subject: Subject<Any>) : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        subject.failed(p1)
    }
}
