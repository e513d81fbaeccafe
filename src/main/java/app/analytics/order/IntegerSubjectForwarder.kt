/*
 * Kotlin function that passes each Int to onNext of the object given at construction; invoke
 * delegates to forwardNext.
 */
package app.analytics.order

class IntegerSubjectForwarder(
    private val subject: h.a.g0.b<Int>
) : (Int) -> Unit {
    override fun invoke(p1: Int) = forwardNext(p1)

    fun forwardNext(it: Int) {
        subject.onNext(it)
    }
}
