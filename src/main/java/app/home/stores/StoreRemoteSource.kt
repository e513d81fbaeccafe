/*
 * Contract for the network side of the store screens. Each method returns a Single that emits one
 * envelope or fails. The four paged methods default to a limit of 20 and an offset of 0, so a call
 * that omits both asks for the first 20 items. Kotlin does not let overriding functions redeclare
 * defaults, so these values also apply to calls made through an implementing class.
 */
package app.home.stores

import app.api.envelope.PaginationEnvelope
import app.api.envelope.PaginationEnvelopeWithFilterAndSorting
import app.api.envelope.PaginationEnvelopeWithHeading
import com.symelor.data.store.model3.StoreFilterParentObjectNetworkModel
import com.symelor.data.store.model3.StoreSearchNetworkModel
import com.symelor.data.store.model3.StoreSortingObjectNetworkModel
import com.symelor.data.store.model3.TopStoreCategoryNetworkModel
import io.reactivex.Single

/**
 * Contracts for the Remote API to fulfill the Source requests
 */
interface StoreRemoteSource {

    /**
     * Unpaged, and emits a plain envelope of top store categories rather than store search
     * results.
     */
    fun getAllStores(): Single<PaginationEnvelope<TopStoreCategoryNetworkModel>>
    fun getNewlyOpenedStores(limit: Long = 20L,
                             offset: Long = 0L): Single<PaginationEnvelopeWithFilterAndSorting<StoreSearchNetworkModel,
            StoreFilterParentObjectNetworkModel, StoreSortingObjectNetworkModel>>
    fun getBestDealStores(limit: Long = 20L,
                                  offset: Long = 0L): Single<PaginationEnvelopeWithFilterAndSorting<StoreSearchNetworkModel,
            StoreFilterParentObjectNetworkModel, StoreSortingObjectNetworkModel>>
    fun getBestRatedStores(limit: Long = 20L,
                             offset: Long = 0L): Single<PaginationEnvelopeWithFilterAndSorting<StoreSearchNetworkModel,
            StoreFilterParentObjectNetworkModel, StoreSortingObjectNetworkModel>>
    /**
     * Its envelope carries a heading instead of the filter and sorting objects of the other paged
     * methods.
     */
    fun getCustomStores(limit: Long = 20L,
                                  offset: Long = 0L): Single<PaginationEnvelopeWithHeading<StoreSearchNetworkModel>>
}
