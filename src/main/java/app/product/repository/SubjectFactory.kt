/*
 * Supplies a new PublishSubject for result events on each invocation, keeping no reference to it.
 */
package app.product.repository

import app.network.Result
import io.reactivex.subjects.PublishSubject

internal object SubjectFactory : () -> PublishSubject<Result<Unit>> {
  override fun invoke(): PublishSubject<Result<Unit>> {
    return PublishSubject.create()
  }
}
