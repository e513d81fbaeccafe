/*
 * Network-facing store contract. It covers banner-space details, paginated categories, a paged
 * store search within a category, and the member profile, each as a one-shot Single.
 */
package app.shop.home

import com.symelor.data.bannerspaces.remote.BannerSpacesNetworkModel
import com.symelor.data.remote.model2.MemberResponse
import com.symelor.data.store.model3.StoreCategoryNetworkModel
import com.symelor.data.store.model3.StoreFilterParentObjectNetworkModel
import com.symelor.data.store.model3.StoreSearchNetworkModel
import com.symelor.data.store.model3.StoreSearchRequestBody
import com.symelor.data.store.model3.StoreSortingObjectNetworkModel
import app.api.envelope.PaginationEnvelope
import app.api.envelope.PaginationEnvelopeWithFilterAndSorting
import app.network.model.DataEnvelope
import io.reactivex.Single

interface StoreRepository {

    fun getStoreDetailsStream(): Single<DataEnvelope<BannerSpacesNetworkModel>>

    fun getCategoriesStream(): Single<PaginationEnvelope<StoreCategoryNetworkModel>>

    /**
     * By default this asks for ten stores from offset zero; to fetch the third page at that size,
     * a caller passes offset 20.
     */
    fun getCategoryStores(
        categoryId: String,
        storeGroupCategoryId: String,
        filter: StoreSearchRequestBody,
        limit: Long = 10L,
        offset: Long = 0L,
    ): Single<PaginationEnvelopeWithFilterAndSorting<StoreSearchNetworkModel, StoreFilterParentObjectNetworkModel, StoreSortingObjectNetworkModel>>


    fun getMemberProfileStream(): Single<MemberResponse>
}
