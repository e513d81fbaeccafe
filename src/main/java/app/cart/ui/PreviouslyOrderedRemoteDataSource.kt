/*
 * Contract for fetching paginated store results, either from a given URL or by page number, with
 * page size defaulting to 10.
 */
package app.cart.ui

import app.api.envelope.PaginationDataEnvelope
import com.symelor.data.store.model3.StoreSearchNetworkModel
import io.reactivex.Single

interface PreviouslyOrderedRemoteDataSource {
    fun getStoresByUrl(url: String): Single<PaginationDataEnvelope<StoreSearchNetworkModel>>
    fun getPreviouslyOrderedStores(pageSize: Int = 10, page: Int): Single<PaginationDataEnvelope<StoreSearchNetworkModel>>
}
