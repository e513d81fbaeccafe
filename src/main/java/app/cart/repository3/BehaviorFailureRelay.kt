package app.cart.repository3

import app.extensions.failed
import h.a.g0.b

/**
 * Passes each throwable through the failed extension on the held subject, unchanged.
 */
private class BehaviorFailureRelay(private val subject: b<Any>) {
  fun forwardFailure(error: Throwable) = subject.failed(error)
}
