/*
 * Contract for the local side of search: saving results and the last term, and refreshing history,
 * whose results callers read from the Subject given by observeHistory.
 */
package app.search.repository

import app.network.Result
import com.symelor.data.network.search.ElasticSearchFilterNetworkModel
import io.reactivex.subjects.Subject

interface SearchLocalSource {

    fun saveSearchResult(
        query: String,
        categoryId: String,
        tag: String,
        filter: ElasticSearchFilterNetworkModel,
        isDone: Boolean
    )

    fun observeHistory(): Subject<Result<List<Any>>>

    fun updateSearchHistory(check: Boolean, pinCode: String, storeId: String, refresh: Boolean)

    fun getLastSearchTerm(): String?

    fun saveSearchTerm(search: String)

}
