/*
 * Local source that streams the cart summary as CartUpdateModel values.
 */
package app.cart.repository

import com.symelor.data.downtime.CartUpdateModel
import io.reactivex.Observable

interface LocalCartDataSource {
    fun observeCartSummary(): Observable<CartUpdateModel>
}
