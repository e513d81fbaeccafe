/*
 * A paginated list adapter for store cards and spacer rows. Store card clicks go out through
 * interactionSubject, and each request for more rows is published on dataRequestSubject. Callers
 * push fresh data through updateItems, which replaces the held list rather than appending to it.
 */
package com.symelor.stores.bestDealsShopSeeAll.view.adapter

import androidx.recyclerview.widget.RecyclerView
import app.interaction.Interaction
import app.pagination.PaginatedAdapter
import app.pagination.PaginationRequest
import app.list.adapters.SpaceAdapter
import app.store.list.StoreListDelegate
import io.reactivex.subjects.PublishSubject

class BestDealsShopsAdapter :
    PaginatedAdapter<Any>() {

    val interactionSubject: PublishSubject<Interaction> = PublishSubject.create<Interaction>()

    val dataRequestSubject: PublishSubject<PaginationRequest> = PublishSubject.create()

    init {
        delegatesManager.addDelegate(
            StoreListDelegate(
                interactionSubject
            )
        )

        delegatesManager.addDelegate(SpaceAdapter())

    }

    override fun loadMore() {
        // The request carries items.size as a Long, so with twenty rows held it carries 20.
        dataRequestSubject.onNext(PaginationRequest(items.size.toLong()))
    }


    fun updateItems(data: List<Any>) {
        val finalList = items.toMutableList()
        // Only the non-empty path calls finishLoading; the first batch is submitted without it.
        if (finalList.isEmpty()) {
            submitItems(data.toMutableList())
            notifyDataSetChanged()
        } else {
            finalList.clear()
            finalList.addAll(data)
            notifyDataSetChanged()
            submitItems(finalList.toMutableList())
            finishLoading()
        }
    }

    fun attachToRecyclerView(recyclerView: RecyclerView) {
        recyclerView.adapter = this
    }
}
