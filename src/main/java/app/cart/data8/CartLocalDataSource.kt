/*
 * Declares a single observable stream of cart summary updates, each a CartUpdateModel.
 */
package app.cart.data8

import com.symelor.data.downtime.CartUpdateModel
import io.reactivex.Observable

interface CartLocalDataSource {
    fun cartCountUpdates(): Observable<CartUpdateModel>
}
