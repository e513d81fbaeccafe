package app.cart.data8

import app.api.envelope.PaginationEnvelope
import app.api.envelope.PaginationEnvelopeWithFilter
import app.network.model.ResultEnvelope
import com.symelor.data.bogooffer.network.BogoOfferCompactNetworkModel
import com.symelor.data.cart.remote.model.CartItemsDataWrapper
import com.symelor.data.network.search.ElasticSearchFilterNetworkModel
import com.symelor.data.network.search.ElasticSearchProductNetworkModel
import com.symelor.data.network.search.ElasticSearchSuggestion
import com.symelor.data.offer2.HighLightedOfferNetworkModel
import com.symelor.data.product.ExclusiveProductNetworkModel
import io.reactivex.Single

/**
 * The tokens are read by the source itself; callers pass the search and the store.
 */
interface RemoteDataSource {
    /**
     * The value offers highlighted for the member's cart.
     */
    fun getValueOfferHighlights(): Single<ResultEnvelope<HighLightedOfferNetworkModel>>

    /**
     * Defaults fetch the first page of 20 suggestions.
     */
    fun getSearchSuggestion(searchTerm: String, storeId: String, offset: Long = 0L, limit: Long = 20L): Single<PaginationEnvelope<ElasticSearchSuggestion>>

    /**
     * Same paging as suggestions; the envelope also carries filters, and filter narrows results.
     */
    fun getSearchResultProducts(searchTerm: String,
                                storeId: String,
                                filter: ElasticSearchFilterNetworkModel,
                                offset: Long = 0L,
                                limit: Long = 20L): Single<PaginationEnvelopeWithFilter<ElasticSearchProductNetworkModel, ElasticSearchFilterNetworkModel>>

    /**
     * Action 4001 adds a single unit; any other sets the given quantity.
     */
    fun setItemQuantity(storedId: String, productId: String, quantity: Int, alterType: Int): Single<CartItemsDataWrapper>

    /**
     * Offer searches default to a first page of 10.
     */
    fun getSearchResultExclusiveOffers(searchTerm: String,
                                       storeId: String,
                                       offset: Long = 0L,
                                       limit: Long = 10L): Single<PaginationEnvelope<ExclusiveProductNetworkModel>>

    fun getSearchResultBogoOffers(searchTerm: String,
                                  storeId: String,
                                  offset: Long = 0L,
                                  limit: Long = 10L): Single<PaginationEnvelope<BogoOfferCompactNetworkModel>>

    /**
     * Logs a product added from the search results. Success carries no payload.
     */
    fun logProductAddition(searchText: String, productId: String, productIndex: String): Single<Unit>
}
