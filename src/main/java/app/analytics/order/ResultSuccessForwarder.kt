/*
 * Kotlin function that hands each CreateOrderResponse to the success extension on the object given
 * at construction; invoke delegates to forwardSuccess.
 */
package app.analytics.order

import app.extensions.success
import com.symelor.data.cart.remote.model.CreateOrderResponse

class ResultSuccessForwarder(
    private val subject: h.a.g0.b<CreateOrderResponse>
) : (CreateOrderResponse) -> Unit {
    override fun invoke(p1: CreateOrderResponse) = forwardSuccess(p1)

    fun forwardSuccess(it: CreateOrderResponse) {
        subject.success(it)
    }
}
