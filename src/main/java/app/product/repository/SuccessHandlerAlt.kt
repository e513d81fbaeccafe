/*
 * Success callback for the update flow; it reports the Unit result into the shared subject through
 * success.
 */
package app.product.repository

import app.extensions.success
import app.network.Result
import io.reactivex.subjects.Subject

internal class SuccessHandlerAlt(
  private val subject: Subject<Result<Unit>>
) : (Unit) -> Unit {
  override fun invoke(result: Unit) {
    subject.success(result)
  }
}
