/*
 * Supplies cart summaries from local storage as a stream of updates.
 */
package app.shop.store

import com.symelor.data.downtime.CartUpdateModel
import io.reactivex.Observable

interface LocalStoreDataSource {
    fun observeCartSummary(): Observable<CartUpdateModel>
}
