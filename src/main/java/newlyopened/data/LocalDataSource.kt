/*
 * Declares a stream of cart summary updates for repositories to observe.
 */
package newlyopened.data

import com.symelor.data.downtime.CartUpdateModel
import io.reactivex.Observable

interface LocalDataSource {

    fun cartCountUpdates() : Observable<CartUpdateModel>

}
