/*
 * Paginated adapter for search results that renders mixed item types through registered delegates.
 * Delegates given itemClicks publish their interactions on that subject. loadMore emits a
 * PaginationRequest on countChanges so the caller can fetch the next page, and replaceItems11
 * swaps the whole list.
 */
package com.symelor.stores.storeSearch.view.adapter

import androidx.recyclerview.widget.RecyclerView

import com.symelor.stores.storeCategory.view.adapter.delegate.ReferLightDelegate
import com.symelor.stores.storeCategory.view.adapter.delegate.NoResultsDelegate
import com.symelor.stores.storeCategory.view.adapter.delegate.ReferDelegate

import app.list.adapters.SpaceAdapter
import app.search.ui.adapter.GlobalSearchStoreAdapter
import app.store.list.StoreListDelegate
import app.interaction.Interaction
import app.pagination.PaginatedAdapter
import app.pagination.PaginationRequest

import io.reactivex.subjects.PublishSubject

class SearchResultsAdapter : PaginatedAdapter<Any>() {

    val itemClicks: PublishSubject<Interaction> =
        PublishSubject.create<Interaction>()

    /**
     * Emits one request per loadMore call, carrying the current item count, so 20 loaded items
     * give PaginationRequest(20).
     */
    val countChanges = PublishSubject.create<PaginationRequest>()

    init {
        with(delegatesManager) {
            addDelegate(GlobalSearchStoreAdapter(itemClicks))
            addDelegate(StoreListDelegate(itemClicks))
            addDelegate(NoResultsDelegate())
            addDelegate(ReferDelegate(itemClicks))
            addDelegate(ReferLightDelegate(itemClicks))
            addDelegate(SpaceAdapter())
        }
    }

    override fun loadMore() {
        countChanges.onNext(PaginationRequest(items.size.toLong()))
    }

    /**
     * On an empty adapter the data is submitted directly and finishLoading is not called.
     * Otherwise a copy of items is cleared and refilled, so the adapter's own list changes only at
     * submitItems, after finishLoading.
     */
    fun replaceItems11(data: List<Any>) {

        val finalList = items.toMutableList()
        if (finalList.isEmpty()) {
            submitItems(data.toMutableList())
            notifyDataSetChanged()
            return
        }

        finalList.clear()
        finalList.addAll(data)
        notifyDataSetChanged()
        finishLoading()
        submitItems(finalList.toMutableList())
    }

    fun attachTo(recyclerView: RecyclerView) {
        recyclerView.adapter = this
    }
}
