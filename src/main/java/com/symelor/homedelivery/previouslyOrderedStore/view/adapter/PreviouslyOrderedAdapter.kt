/*
 * Shows a paged list of stores, using delegates for store rows, titled view-all rows and spacer
 * rows. Store-row clicks are pushed into interactions. loadMore pushes a PaginationRequest into
 * scrollEvents. Whoever subscribes answers with replaceItems, passing the full list.
 */
package com.symelor.homedelivery.previouslyOrderedStore.view.adapter

import app.interaction.Interaction
import app.pagination.PaginatedAdapter
import app.pagination.PaginationRequest
import app.list.adapters.SpaceAdapter
import app.list.adapters.ViewAllWithTitleBindingAdapter
import app.store.list.StoreListDelegate
import io.reactivex.subjects.PublishSubject

class PreviouslyOrderedAdapter : PaginatedAdapter<Any>() {
    /**
     * Shared with StoreListDelegate, so each click in a store row arrives here as an Interaction.
     */
    val interactions = PublishSubject.create<Interaction>()
    val scrollEvents = PublishSubject.create<PaginationRequest>()

    init {
        with(delegatesManager) {
            addDelegate(StoreListDelegate(interactions))
            addDelegate(ViewAllWithTitleBindingAdapter())
            addDelegate(SpaceAdapter())
        }
    }

    override fun loadMore() {
        // The request carries the number of items already held, for example 20 when 20 rows are
        // loaded.
        scrollEvents.onNext(PaginationRequest(items.size.toLong()))
    }

    /**
     * Swaps in data as the whole list and rebinds every row. finishLoading is called only when the
     * adapter already held items, not on the first fill.
     */
    fun replaceItems(data: List<Any>) {
        val products = items.toMutableList()
        if (products.isEmpty()) {
            products.addAll(data)
            setItems(products)
            notifyDataSetChanged()
        } else {
            products.clear()
            products.addAll(data)
            notifyDataSetChanged()
            setItems(products)
            finishLoading()
        }
    }

}
