/*
 * Both delegates publish row taps into the one interactions subject, so a single subscriber sees
 * every kind of suggestion click, while requests for more rows go out separately on dataRequests.
 */
package com.symelor.homedelivery.searchSuggestion.view.adapter

import androidx.recyclerview.widget.RecyclerView
import app.interaction.Interaction
import app.pagination.PaginatedAdapter
import app.pagination.PaginationRequest
import app.search.adapter.SearchSuggestAdapter
import app.search.ui.adapter.ElasticSearchSuggestAdapter
import io.reactivex.subjects.PublishSubject

/**
 * The suggestion list: typed suggestions (3001 for a row, 3008 for its copy icon) and products or
 * stores from the global search (3012).
 */
class SuggestionAdapter : PaginatedAdapter<Any>() {

    /**
     * Subscribers receive only the taps emitted after they subscribe.
     */
    val interactions = PublishSubject.create<Interaction>()
    val dataRequests = PublishSubject.create<PaginationRequest>()

    init {
        delegatesManager.addDelegate(SearchSuggestAdapter(interactions))
        delegatesManager.addDelegate(ElasticSearchSuggestAdapter(interactions))
    }

    override fun loadMore() {
        // The offset is the number of rows already held: with 20 items loaded, the next request
        // asks from 20.
        dataRequests.onNext(PaginationRequest(items.size.toLong()))
    }

    fun replaceItems(data: List<Any>) {
        submitItems(data)
    }

    fun attachTo(recyclerView: RecyclerView) {
        recyclerView.adapter = this
    }
}
