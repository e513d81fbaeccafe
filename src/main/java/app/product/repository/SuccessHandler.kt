/*
 * Forwards each Unit success from a flow's Single to the shared result subject through its success
 * extension.
 */
package app.product.repository

import app.extensions.success
import io.reactivex.subjects.Subject
import app.network.Result

internal class SuccessHandler(private val subject: Subject<Result<Unit>>) : (Unit) -> Unit {
  override fun invoke(it: Unit) {
    subject.success(it)
  }
}
