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
 * Tokens are passed on every call instead of being held by the source.
 */
interface RemoteDataSource {
    fun getMyDeliveryAddress(): Single<ResultEnvelope<HighLightedOfferNetworkModel>>

    /**
     * Defaults fetch the first page of 20 suggestions.
     */
    fun getSearchSuggestion(authToken: String, accessToken: String, limit: Long = 20L, offset: Long = 0L): Single<PaginationEnvelope<ElasticSearchSuggestion>>

    /**
     * Same paging as suggestions; the envelope also carries filters, and query narrows results.
     */
    fun getSearchResultProducts(authToken: String,
                                accessToken: String,
                                query: ElasticSearchFilterNetworkModel,
                                limit: Long = 20L,
                                offset: Long = 0L): Single<PaginationEnvelopeWithFilter<ElasticSearchProductNetworkModel, ElasticSearchFilterNetworkModel>>

    /**
     * Unlike the other searches, paging here uses Int and has no defaults, so callers must always
     * pass both.
     */
    fun getSearchResultStores(authToken: String, accessToken: String, limit: Int, offset: Int): Single<CartItemsDataWrapper>

    /**
     * Offer searches default to a first page of 10.
     */
    fun getSearchResultExclusiveOffers(authToken: String,
                                       accessToken: String,
                                       limit: Long = 10L,
                                       offset: Long = 0L): Single<PaginationEnvelope<ExclusiveProductNetworkModel>>

    fun getSearchResultBogoOffers(authToken: String,
                                  accessToken: String,
                                  limit: Long = 10L,
                                  offset: Long = 0L): Single<PaginationEnvelope<BogoOfferCompactNetworkModel>>

    /**
     * Success carries no payload; only completion or error matters.
     */
    fun addToCart(authToken: String, accessToken: String, productId: String): Single<Unit>
}
