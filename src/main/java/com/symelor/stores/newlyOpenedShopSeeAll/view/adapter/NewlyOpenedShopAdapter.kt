/*
 * Backs a paged list of stores. loadMore publishes a PaginationRequest on dataRequests, using the
 * number of items already held as the offset. setItems puts the given list in place of the current
 * items. The interactions subject is handed to the store-row delegate, so callers can subscribe to
 * it.
 */
package com.symelor.stores.newlyOpenedShopSeeAll.view.adapter

import androidx.recyclerview.widget.RecyclerView
import app.interaction.Interaction
import app.pagination.PaginatedAdapter
import app.pagination.PaginationRequest
import app.list.adapters.SpaceAdapter
import app.store.list.StoreListDelegate
import io.reactivex.subjects.PublishSubject

class NewlyOpenedShopAdapter : PaginatedAdapter<Any>() {

    val interactions = PublishSubject.create<Interaction>()
    val dataRequests = PublishSubject.create<PaginationRequest>()

    override fun loadMore() {
        // The offset is the current item count. With 20 stores loaded, the next request starts at
        // 20.
        dataRequests.onNext(PaginationRequest(items.size.toLong()))
    }

    init {
        delegatesManager.addDelegate(StoreListDelegate(interactions))
        delegatesManager.addDelegate(SpaceAdapter())
    }

    fun setItems(data: List<Any>) {
        val newList = items.toMutableList()
        // When nothing is loaded yet, data is submitted as is. Otherwise the old items are cleared
        // and data takes their place instead of being appended, so data must hold every item to
        // show.
        if (newList.isEmpty()) {
            submitItems(data.toMutableList())
            notifyDataSetChanged()
        } else {
            newList.clear()
            newList.addAll(data)
            notifyDataSetChanged()
            submitItems(newList.toMutableList())
            finishLoading()
        }
    }

    fun attachTo(recyclerView: RecyclerView) {
        recyclerView.adapter = this
    }
}
