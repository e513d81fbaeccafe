/*
 * Declares the local source that emits cart update models as an Observable stream.
 */
package homedelivery.cart.data

import com.symelor.data.downtime.CartUpdateModel
import io.reactivex.Observable

interface CartLocalDataSource {

    fun cartCountUpdates(): Observable<CartUpdateModel>

}
