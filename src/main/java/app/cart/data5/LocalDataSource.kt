/*
 * Exposes an observable stream of cart summary values stored on device.
 */
package app.cart.data5

import com.symelor.data.downtime.CartUpdateModel
import io.reactivex.Observable

interface LocalDataSource{
    fun cartCountUpdates(): Observable<CartUpdateModel>
}
