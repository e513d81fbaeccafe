/*
 * Delivers a String to the held PublishSubject via the success extension.
 */
package app.cart.repository3

import app.extensions.success
import io.reactivex.subjects.PublishSubject

private class StringSuccessRelay(private val subject: PublishSubject<String>) {
  fun forwardSuccess(value: String) = subject.success(value)
}
