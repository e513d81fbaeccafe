/*
 * Passes each Rx error to the shared result subject through its failed extension, for use as a
 * subscribe error callback.
 */
package app.product.repository

import app.extensions.failed
import app.network.Result
import io.reactivex.subjects.Subject

internal class FailureHandler(private val subject: Subject<Result<Unit>>) :
    (Throwable) -> Unit {
  override fun invoke(error: Throwable) {
    subject.failed(error)
  }
}
