/*
 * Maps any Throwable to a RezorPayUiModel of 0 and an empty list.
 */
package app.cart.repository3

import com.symelor.data.downtime.RezorPayUiModel
import io.reactivex.functions.Function

private object EmptyCartOnError : Function<Throwable, RezorPayUiModel> {
  override fun apply(error: Throwable): RezorPayUiModel =
    RezorPayUiModel(0, emptyList())
}
