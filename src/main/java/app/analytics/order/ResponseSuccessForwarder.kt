/*
 * Kotlin function that hands each VerificationOrderWrapper to the success extension on the object
 * given at construction; invoke delegates to forwardSuccess.
 */
package app.analytics.order

import app.extensions.success
import com.symelor.data.cart.remote.model.VerificationOrderWrapper

class ResponseSuccessForwarder(
    private val subject: h.a.g0.b<VerificationOrderWrapper>
) : (VerificationOrderWrapper) -> Unit {
    override fun invoke(p1: VerificationOrderWrapper) = forwardSuccess(p1)

    fun forwardSuccess(it: VerificationOrderWrapper) {
        subject.success(it)
    }
}
