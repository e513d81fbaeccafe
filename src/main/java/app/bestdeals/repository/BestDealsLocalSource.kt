/*
 * Declares the stream of local cart updates that the best-deals repository consumes.
 */
package app.bestdeals.repository

import com.symelor.data.downtime.CartUpdateModel
import io.reactivex.Observable

interface BestDealsLocalSource {
    fun cartCountUpdates(): Observable<CartUpdateModel>
}
