/*
 * Passes an error to the wrapped PublishSubject via the failed extension.
 */
package app.cart.repository3

import app.extensions.failed
import io.reactivex.subjects.PublishSubject

private class BehaviorFailureRelay(private val subject: PublishSubject<Any>) {
  fun forwardFailure(error: Throwable) = subject.failed(error)
}
