/*
 * Remote fetch of one page of best-rated stores, with their filter and sorting options, for a
 * search body.
 */
package app.stores.bestrated.data

import app.api.envelope.PaginationEnvelopeWithFilterAndSorting
import com.symelor.data.store.model3.StoreFilterParentObjectNetworkModel
import com.symelor.data.store.model3.StoreSearchNetworkModel
import com.symelor.data.store.model3.StoreSearchRequestBody
import com.symelor.data.store.model3.StoreSortingObjectNetworkModel
import io.reactivex.Single

interface RemoteDataSource {
    fun getBestRatedStores(
        filter: StoreSearchRequestBody,
        limit: Long = 20,
        offset: Long = 0
    ): Single<PaginationEnvelopeWithFilterAndSorting<StoreSearchNetworkModel, StoreFilterParentObjectNetworkModel, StoreSortingObjectNetworkModel>>
}
