/*
 * Declares the remote lookups behind store search, each returning a one-shot RxJava Single.
 * searchStores pages results with paging and a pageSize that defaults to 10, and returns items
 * together with their filter and sorting options. StoreModule binds this interface to
 * ShoppingRepository.
 */
package app.shopping.repository

import app.api.envelope.PaginationEnvelopeWithFilterAndSorting
import app.api.envelope.PaginationStoreSearchDataEnvelope
import app.network.model.ResultEnvelope
import com.symelor.data.remote.model2.MemberResponse
import com.symelor.data.offer2.HighLightedOfferNetworkModel
import com.symelor.data.store.model3.StoreFilterParentObjectNetworkModel
import com.symelor.data.store.model3.StoreSearchNetworkModel
import com.symelor.data.store.model3.StoreSearchRequestBody
import com.symelor.data.store.model3.StoreSortingObjectNetworkModel
import io.reactivex.Single

interface SearchRepository {

    /**
     * Search stores with query string
     */

    fun searchStores(
        searchTerm: String,
        storeTypeId: String, filter: StoreSearchRequestBody,
        paging: Long,
        pageSize: Long = 10
    ): Single<PaginationEnvelopeWithFilterAndSorting<StoreSearchNetworkModel,
            StoreFilterParentObjectNetworkModel,
            StoreSortingObjectNetworkModel>>

    /**
     * Returns highlighted offer network models wrapped in a ResultEnvelope.
     */
    fun getLocations(): Single<ResultEnvelope<HighLightedOfferNetworkModel>>

    /**
     * Takes a shopping slug and has the same signature and return type as getStoreById, with all
     * three envelope type parameters set to StoreSearchNetworkModel.
     */
    fun getStoreDetails(shoppingSlug: String): Single<PaginationStoreSearchDataEnvelope<StoreSearchNetworkModel, StoreSearchNetworkModel, StoreSearchNetworkModel>>

    /**
     * Returns the raw MemberResponse network model, not a mapped member.
     */
    fun getMemberInfo(): Single<MemberResponse>

    fun getStoreById(shoppingSlug: String): Single<PaginationStoreSearchDataEnvelope<StoreSearchNetworkModel, StoreSearchNetworkModel, StoreSearchNetworkModel>>

}
