/*
 * Passes a list load error to the given subject through its failed extension.
 */
package app.store.details.presenter

import app.extensions.failed
import io.reactivex.subjects.Subject

class ListFailureForwarder(private val subject: Subject<Any>) : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        subject.failed(p1)
    }
}
