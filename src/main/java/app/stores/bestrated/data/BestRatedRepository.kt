/*
 * Contract for the best-rated stores data: two subjects stream cart totals and paged search
 * results, and the two trigger methods push new values into them.
 */
package app.stores.bestrated.data

import app.network.Result as Outcome
import store.search.model.StoreSearchFullPageUiModel
import com.symelor.data.downtime.CartUpdateModel
import com.symelor.data.store.model3.StoreSearchRequestBody
import io.reactivex.subjects.Subject

interface BestRatedRepository {
    fun observeCartCount(): Subject<CartUpdateModel>
    fun observeBestRated(): Subject<Outcome<StoreSearchFullPageUiModel>>
    fun refreshCartCount()
    fun loadBestRated(refresh: Boolean, filter: StoreSearchRequestBody)
}
