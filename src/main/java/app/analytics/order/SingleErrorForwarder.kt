/*
 * Kotlin function that passes each Throwable to the failed extension on the given Subject; invoke
 * delegates to reportError.
 */
package app.analytics.order

import app.extensions.failed
import io.reactivex.subjects.Subject

class SingleErrorForwarder(private val subject: Subject<Any>):(Throwable)->Unit {
    override fun invoke(p1: Throwable) = reportError(p1)

    fun reportError(p1: Throwable) {
        subject.failed(p1)
    }
}
