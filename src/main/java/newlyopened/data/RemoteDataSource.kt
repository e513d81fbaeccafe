/*
 * Declares the network call for one page of newly opened stores, returned together with their
 * filters and sortings.
 */
package newlyopened.data

import app.api.envelope.PaginationEnvelopeWithFilterAndSorting
import com.symelor.data.store.model3.StoreFilterParentObjectNetworkModel
import com.symelor.data.store.model3.StoreSearchNetworkModel
import com.symelor.data.store.model3.StoreSearchRequestBody
import com.symelor.data.store.model3.StoreSortingObjectNetworkModel
import io.reactivex.Single

interface RemoteDataSource {
    /**
     * limit defaults to 20 and offset to 0, so a call without them asks for the first 20 stores.
     */
    fun getNewlyOpenedStores(filter: StoreSearchRequestBody,
                             limit: Long = 20,
                             offset: Long = 0
    ) : Single<PaginationEnvelopeWithFilterAndSorting<StoreSearchNetworkModel, StoreFilterParentObjectNetworkModel, StoreSortingObjectNetworkModel>>
}
