/*
 * Delivers any value to the held PublishSubject via the success extension.
 */
package app.cart.repository3

import app.extensions.success
import io.reactivex.subjects.PublishSubject

private class SubjectSuccessRelay(private val subject: PublishSubject<Any>) {
  fun forwardSuccess(value: Any) = subject.success(value)
}
