/*
 * Supplies the cart summary as a stream of CartUpdateModel values.
 */
package app.cart.presenter

import com.symelor.data.downtime.CartUpdateModel
import io.reactivex.Observable

interface HomeDeliveryLocalSource {
    fun observeCartSummary(): Observable<CartUpdateModel>
}
