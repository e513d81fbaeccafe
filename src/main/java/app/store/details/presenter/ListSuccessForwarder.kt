/*
 * Passes a loaded list to the given subject through its success extension.
 */
package app.store.details.presenter

import app.extensions.success
import io.reactivex.subjects.Subject

class ListSuccessForwarder(private val subject: Subject<Any>) : (List<Any>) -> Unit {
    override fun invoke(p1: List<Any>) {
        subject.success(p1)
    }
}
