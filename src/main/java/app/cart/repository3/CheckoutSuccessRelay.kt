/*
 * Pushes a CheckoutUiModel into the held PublishSubject through the success extension, typed to
 * checkout models only.
 */
package app.cart.repository3

import app.checkout.model.CheckoutUiModel
import app.extensions.success
import io.reactivex.subjects.PublishSubject

private class CheckoutSuccessRelay(private val subject: PublishSubject<CheckoutUiModel>) {
  fun forwardSuccess(uiModel: CheckoutUiModel) = subject.success(uiModel)
}
