/*
 * Kotlin function that passes each Long to the given Subject's onNext; invoke delegates to
 * forwardNext.
 */
package app.analytics.order

import io.reactivex.subjects.Subject

class LongSubjectForwarder(
    private val subject: Subject<Long>
) : (Long) -> Unit {
    override fun invoke(p1: Long) = forwardNext(p1)

    fun forwardNext(it: Long) {
        subject.onNext(it)
    }
}
