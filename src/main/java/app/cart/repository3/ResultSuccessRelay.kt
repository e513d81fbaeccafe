/*
 * Delivers a ShowCaseKey to the held Subject via the success extension.
 */
package app.cart.repository3

import app.extensions.success
import io.reactivex.subjects.Subject

private class ResultSuccessRelay(private val flow: Subject<ShowCaseKey>) {
  fun forwardSuccess(key: ShowCaseKey) = flow.success(key)
}
