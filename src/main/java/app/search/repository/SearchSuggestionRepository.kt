/*
 * Fetches search suggestions from a remote source and publishes loading, success and failure
 * outcomes on one shared subject, which observeHistory exposes. saveSearchTerm replaces the stored
 * list with global suggestions. updateSearchHistory either restarts or appends product
 * suggestions, using the pagination state to stop when no next page remains. Both paths record the
 * term they started with and drop any response whose term no longer matches currentSearchTerm, so
 * only the newest query publishes. Because a PublishSubject does not replay, observers must
 * subscribe before a fetch starts.
 */
package app.search.repository

import android.content.Context
import analytics.AnalyticsHolder
import app.extensions.addTo as addToComposite
import app.extensions.doOp as doOnEachObservable
import app.extensions.failed
import app.extensions.getEmptyString
import app.extensions.loading as postLoading
import app.extensions.success as postSuccess
import app.extensions.tryAgain as retryAfterDelay
import app.extensions.performOnBackOutOnMain as subscribeOnBackObserveOnMainObservable
import app.network.Result as Outcome
import app.network.SchedulerProvider
import app.api.envelope.PaginationEnvelopeBase
import app.common.res.config.RemoteConfig
import com.symelor.data.search.filter.ElasticSearchSuggestionUiModel
import com.symelor.data.search.filter.GlobalSearchUiModel
import com.symelor.data.network.search.ElasticSearchFilterNetworkModel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

class SearchSuggestionRepository(
    context: Context,
    private val remote: SearchRemoteSource,
    private val schedulerProvider: SchedulerProvider,
    private val remoteConfig: RemoteConfig,
    private val compositeDisposable: CompositeDisposable,
) : SearchLocalSource {
    private val paginationState = PaginationEnvelopeBase()
    /**
     * Holds mixed element types: GlobalSearchUiModel from saveSearchTerm and
     * ElasticSearchSuggestionUiModel from updateSearchHistory. This list object itself is what
     * postSuccess receives.
     */
    private val results: MutableList<Any> = mutableListOf()
    private val resultsSubject: Subject<Outcome<List<Any>>> = PublishSubject.create()
    private var currentSearchTerm: String = getEmptyString()
    /**
     * Both fetch methods set this flag to true, and both stream filters read it when a response
     * arrives.
     */
    private var suggestionActive = true
    private var pageCount : Long = 0
    /**
     * Clears only the list and the pagination state; currentSearchTerm and pageCount are kept.
     */
    private fun resetState() {
        results.clear()
        paginationState.reset()
    }

    override fun saveSearchTerm(searchTerm: String) {
        suggestionActive = true

        resetState()
        resultsSubject.postLoading(true)
        // if searchTerm is same as last search filter/results to current search
        currentSearchTerm = searchTerm
        // The term filter compares the captured argument with the field when the response arrives.
        // For example, if the user types "ab" and then "abc", a late "ab" response is dropped.
        val stream = remote.getSearchSuggestions(
            searchTerm = searchTerm
        ).retryAfterDelay(2)
            .filter { searchTerm == currentSearchTerm }
            .filter { suggestionActive }
            .doOnEachObservable {
                // Logging Analytics Events
                AnalyticsHolder.instance.apply {
                    var searchResults = "SearchResult_Found"
                    if (it.data.isEmpty()) {
                        searchResults = "Global SearchResult_NotFound"
                    }
                    this.logCleverTapEvent(
                        "Searched", hashMapOf(
                            searchResults to searchTerm,
                            "Page" to "Global_search",
                            "Search Type" to "Product & Store Suggestion"
                        )
                    )
                    //Logging LL search
                    this.logCleverTapEvent(
                        "LL_Search", hashMapOf(
                            "Page" to "Global_search",
                            "Search Detail" to searchTerm
                        )
                    )
                }
            }
            .map {
                // The list is cleared a second time, but only when data arrived, because the other
                // stream may have filled it since this call began. An empty response keeps
                // whatever the list already holds.
                if (it.data.isNotEmpty()) {
                    resetState()
                    it.data.forEach { social ->
                        results.add(GlobalSearchUiModel(social))
                    }
                }
            }
            .subscribeOnBackObserveOnMainObservable(schedulerProvider)

        stream.subscribe({
            resultsSubject.postSuccess(results)
        }, {
            // On error a failure is posted first, followed by a success carrying any results still
            // held. Observers therefore see the failure and then the last good list.
            observeHistory().failed(it)
            if (results.isNotEmpty()) {
                resultsSubject.postSuccess(results)
            }
        }).addToComposite(compositeDisposable)
    }

    override fun getLastSearchTerm(): String {
        // Reads a remote config value rather than any term stored by this class.
        return remoteConfig.getString("lottie_search")
    }

    override fun updateSearchHistory(
        reset: Boolean,
        searchTerm: String,
        storeId: String,
        refresh: Boolean
    ) {
        suggestionActive = true
        // A reset empties the list and sets the counter to 1. Any other call increments it.
        if (reset) {
            resetState()
            pageCount = 1
        } else {
            pageCount++
        }
        // check if there are results and the current page is same as last page
        if (results.isNotEmpty() && !paginationState.hasNextPage) return
        resultsSubject.postLoading(reset)
        // if searchTerm is same as last search filter/results to current search
        currentSearchTerm = searchTerm

        // The size sent is the number of product suggestions already held, for example 20 after
        // one page of 20. Global suggestions from saveSearchTerm are not counted.
        val productFound = results.filterIsInstance<ElasticSearchSuggestionUiModel>()
        val stream = remote.getSearchSuggestion(
            searchTerm = searchTerm,
            storeId = storeId,
            size = productFound.size.toLong()
        ).retryAfterDelay(2)
            .filter { searchTerm == currentSearchTerm }
            .filter { suggestionActive }
            .doOnEachObservable {
                // Logging Analytics Events
                AnalyticsHolder.instance.apply {
                    var searchResults = "SearchResult_Found"
                    if (it.results.isEmpty()) {
                        searchResults = "SearchResult_NotFound"
                    }
                    this.logCleverTapEvent(
                        "Searched", hashMapOf(
                            searchResults to searchTerm,
                            "Page" to "Global_search",
                            "Search Type" to "Product Suggestion"
                        )
                    )
                    //Logging LL search
                    this.logCleverTapEvent(
                        "LL_Search", hashMapOf(
                            "Page" to "Global_search",
                            "Search Detail" to searchTerm
                        )
                    )
                }
            }
            .doOnEachObservable {
                // Pagination is copied before mapping, so the next call's hasNextPage check sees
                // the latest page.
                paginationState.copyFrom(it)
            }
            .map {
                it.results.map { elasticSearchSuggestion ->
                    ElasticSearchSuggestionUiModel(elasticSearchSuggestion)
                }
            }
            .subscribeOnBackObserveOnMainObservable(schedulerProvider)

        stream.subscribe({
            // Appends to the list instead of replacing it, which builds the paged list.
            results.addAll(it)
            resultsSubject.postSuccess(results)
        }, observeHistory()::failed).addToComposite(compositeDisposable)
    }

    override fun observeHistory(): Subject<Outcome<List<Any>>> {
        return resultsSubject
    }

    override fun saveSearchResult(
        suggestionSearchTerm: String,
        productSearchTerm: String,
        storeId: String,
        filter: ElasticSearchFilterNetworkModel,
        shouldReset: Boolean
    ) {
        // Passes shouldReset both as the reset flag and as the refresh flag.
        updateSearchHistory(shouldReset, suggestionSearchTerm, storeId, shouldReset)
    }


}
