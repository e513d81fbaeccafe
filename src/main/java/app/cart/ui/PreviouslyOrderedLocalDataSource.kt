/*
 * Contract for a source that streams cart total snapshots.
 */
package app.cart.ui

import com.symelor.data.downtime.CartUpdateModel
import io.reactivex.Observable

interface PreviouslyOrderedLocalDataSource {
    fun observeCart(): Observable<CartUpdateModel>
}
