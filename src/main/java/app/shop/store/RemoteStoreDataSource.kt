package app.shop.store

import com.symelor.data.store.model.StoreDetails
import com.symelor.data.store.model.StoreReviewSummary
import io.reactivex.Single

interface RemoteStoreDataSource {
    /**
     * Both calls look up one store by its id through the network service.
     */
    fun getStoreDetails(storeId: String): s<StoreDetails>
    fun getStoreAvailability(storeId: String): s<StoreReviewSummary>
}
