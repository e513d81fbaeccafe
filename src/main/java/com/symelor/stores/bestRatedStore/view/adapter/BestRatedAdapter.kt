/*
 * Feeds a paginated store list: StoreListDelegate and SpaceAdapter render the rows, row taps go
 * out through interactions, and each loadMore asks the owner for the next page by emitting a
 * PaginationRequest on countEvents.
 */
package com.symelor.stores.bestRatedStore.view.adapter

import androidx.recyclerview.widget.RecyclerView
import app.interaction.Interaction
import app.pagination.PaginatedAdapter
import app.pagination.PaginationRequest
import app.list.adapters.SpaceAdapter
import app.store.list.StoreListDelegate
import io.reactivex.subjects.PublishSubject

class BestRatedAdapter : PaginatedAdapter<Any>() {
    val interactions = PublishSubject.create<Interaction>()
    val countEvents = PublishSubject.create<PaginationRequest>()

    init {
        delegatesManager.addDelegate(StoreListDelegate(interactions))
        delegatesManager.addDelegate(SpaceAdapter())
    }


    override fun loadMore() {
        // The offset is the current item count, so with 20 items loaded the request carries 20.
        countEvents.onNext(PaginationRequest(items.size.toLong()))
    }

    /**
     * On first fill the data goes straight in; otherwise the list is replaced and finishLoading
     * ends the pending page load.
     */
    fun replaceItems(data: List<Any>) {
        val copyList = this.items.toMutableList()
        if (copyList.isEmpty()) {
            setItems(data.toMutableList())
            notifyDataSetChanged()
        } else {
            copyList.clear()
            copyList.addAll(data)
            notifyDataSetChanged()
            setItems(copyList.toMutableList())
            finishLoading()
        }
    }

    fun attachToRecyclerView(recyclerView: RecyclerView) {
        recyclerView.adapter = this
    }

}
