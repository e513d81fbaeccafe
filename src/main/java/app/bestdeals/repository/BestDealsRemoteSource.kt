/*
 * Defines the paged remote query for best-deals stores. Each page comes back in one envelope with
 * its results, filters and sortings.
 */
package app.bestdeals.repository

import app.api.envelope.PaginationEnvelopeWithFilterAndSorting
import com.symelor.data.store.model3.StoreFilterParentObjectNetworkModel
import com.symelor.data.store.model3.StoreSearchNetworkModel
import com.symelor.data.store.model3.StoreSearchRequestBody
import com.symelor.data.store.model3.StoreSortingObjectNetworkModel
import io.reactivex.Single

interface BestDealsRemoteSource {
    /**
     * The defaults request the first page of 20. BestDealsRepositoryImpl passes only the filter
     * and offset, so its calls through this interface use the limit of 20.
     */
    fun getBestDealsStores(
        filter: StoreSearchRequestBody,
        limit: Long = 20L,
        offset: Long = 0L,
    ): Single<PaginationEnvelopeWithFilterAndSorting<StoreSearchNetworkModel, StoreFilterParentObjectNetworkModel, StoreSortingObjectNetworkModel>>
}
