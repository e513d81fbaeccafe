package app.cart.repository3

import app.extensions.success
import h.a.g0.b

/**
 * Forwards each value through the success extension, with no conversion done here.
 */
private class SubjectSuccessRelay(private val subject: b<Any>) {
  fun forwardSuccess(value: Any) = subject.success(value)
}
