package app.cart.repository3

import com.symelor.data.downtime.CartUpdateModel
import h.a.g0.b

/**
 * Calls b.E() on each invoke and holds no state between calls.
 */
private object MemberSubjectFactory : () -> b<CartUpdateModel> {
  override fun invoke(): b<CartUpdateModel> = b.E()
}
