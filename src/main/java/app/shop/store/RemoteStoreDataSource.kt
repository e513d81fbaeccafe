/*
 * Fetches store details and store review summaries from the network, each as a single asynchronous
 * result keyed by store id.
 */
package app.shop.store

import com.symelor.data.store.model.StoreDetails
import com.symelor.data.store.model.StoreReviewSummary
import io.reactivex.Single

interface RemoteStoreDataSource {
    fun getStoreDetails(storeId: String): Single<StoreDetails>
    fun getStoreAvailability(storeId: String): Single<StoreReviewSummary>
}
