/*
 * Error callback for the update flow; it reports each throwable into the shared result subject
 * through failed.
 */
package app.product.repository

import app.extensions.failed
import app.network.Result
import io.reactivex.subjects.Subject

internal class FailureHandlerAlt(private val subject: Subject<Result<Unit>>) :
    (Throwable) -> Unit {
  override fun invoke(error: Throwable) {
    subject.failed(error)
  }
}
