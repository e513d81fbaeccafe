package app.cart.repository3

import com.symelor.data.downtime.CartUpdateModel
import io.reactivex.subjects.PublishSubject

/**
 * Calls PublishSubject.create() on each invoke and holds no state between calls.
 */
private object MemberSubjectFactory : () -> PublishSubject<CartUpdateModel> {
  override fun invoke(): PublishSubject<CartUpdateModel> = PublishSubject.create()
}
