/*
 * Sends an error into the held Subject through the failed extension.
 */
package app.cart.repository3

import app.extensions.failed
import io.reactivex.subjects.Subject

private class PublishFailureRelay(private val flow: Subject<Any>) {
  fun forwardFailure(error: Throwable) = flow.failed(error)
}
