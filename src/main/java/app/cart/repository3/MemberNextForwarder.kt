/*
 * Emits each CartUpdateModel to the held Subject with onNext, leaving the Subject open.
 */
package app.cart.repository3

import com.symelor.data.downtime.CartUpdateModel
import io.reactivex.subjects.Subject

private class MemberNextForwarder(private val flow: Subject<CartUpdateModel>) {
    fun forwardNext(value: CartUpdateModel) = flow.onNext(value)
}
