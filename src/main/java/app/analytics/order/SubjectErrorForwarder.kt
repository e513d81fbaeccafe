/*
 * Kotlin function that passes each Throwable to the failed extension on the given Subject; invoke
 * delegates to forwardError.
 */
package app.analytics.order

import app.extensions.failed
import io.reactivex.subjects.Subject

class SubjectErrorForwarder(
    private val subject: Subject<Any>
) : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) = forwardError(p1)

    fun forwardError(p1: Throwable) {
        subject.failed(p1)
    }
}
