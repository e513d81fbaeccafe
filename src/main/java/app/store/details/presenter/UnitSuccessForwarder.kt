/*
 * Passes a Unit completion to the given subject through its success extension.
 */
package app.store.details.presenter

import app.extensions.success
import io.reactivex.subjects.Subject

class UnitSuccessForwarder(private val subject: Subject<Any>) : (Unit) -> Unit {
    override fun invoke(p1: Unit) {
        subject.success(p1)
    }
}
