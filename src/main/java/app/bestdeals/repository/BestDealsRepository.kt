/*
 * Declares the best-deals repository. It has a cart-count subject that observeCartCount feeds, and
 * a result stream into which loadBestDeals pushes loading, success and failure outcomes.
 */
package app.bestdeals.repository

import app.network.Result as Outcome
import com.symelor.data.downtime.CartUpdateModel
import com.symelor.data.store.model3.StoreSearchRequestBody
import store.search.model.StoreSearchFullPageUiModel
import io.reactivex.subjects.Subject

interface BestDealsRepository {

    val cartCountSubject: Subject<CartUpdateModel>

    fun observeCartCount()

    fun bestDealsStream(): Subject<Outcome<StoreSearchFullPageUiModel>>

    fun loadBestDeals(refresh: Boolean, filter: StoreSearchRequestBody)

}
