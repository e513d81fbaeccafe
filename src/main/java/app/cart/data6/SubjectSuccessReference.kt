/*
 * Function wrapper that forwards each String to the given subject through its success extension.
 */
package app.cart.data6

import app.extensions.success
import io.reactivex.subjects.PublishSubject

private class SubjectSuccessReference(private val subject: PublishSubject<String>) : (String) -> Unit {
    override fun invoke(p1: String) {
        subject.success(p1)
    }
}
