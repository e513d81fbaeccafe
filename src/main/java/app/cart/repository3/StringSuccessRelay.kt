package app.cart.repository3

import app.extensions.success
import h.a.g0.b

/**
 * Forwards each string through the success extension on the held subject, unchanged.
 */
private class StringSuccessRelay(private val subject: b<String>) {
  fun forwardSuccess(value: String) = subject.success(value)
}
