package app.cart.data6

import app.extensions.success
import h.a.g0.b

private class SubjectSuccessReference(private val subject: b<String>) : (String) -> Unit {
    override fun invoke(p1: String) {
        // Hands each String result to the subject through the success extension.
        subject.success(p1)
    }
}
