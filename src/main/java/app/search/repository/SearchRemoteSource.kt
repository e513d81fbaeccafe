/*
 * Contract for fetching search data from the network as RxJava Singles: global results wrapped in
 * a DataEnvelope, and store-scoped suggestions in a PaginationEnvelope.
 */
package app.search.repository

import app.api.envelope.PaginationEnvelope
import app.network.model.DataEnvelope
import com.symelor.data.network.search.ElasticSearchSuggestion
import com.symelor.data.search.GlobalSearchNetworkModel
import io.reactivex.Single

interface SearchRemoteSource {

    fun getSearchSuggestions(searchTerm: String): Single<DataEnvelope<GlobalSearchNetworkModel>>

    fun getSearchSuggestion(
        searchTerm: String,
        storeId: String,
        page: Long = 20,
        size: Long = 1
    ): Single<PaginationEnvelope<ElasticSearchSuggestion>>

}
