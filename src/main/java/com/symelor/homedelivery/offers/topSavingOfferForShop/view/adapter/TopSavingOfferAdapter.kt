/*
 * Shows top-saving offers in a paginated list. One delegate draws each offer and reports taps on
 * interactionSubject. loadMore emits the current item count on itemCountSubject, and a subscriber
 * fetches the next page and passes it to replaceItems.
 */
package com.symelor.homedelivery.offers.topSavingOfferForShop.view.adapter

import androidx.recyclerview.widget.RecyclerView
import app.interaction.Interaction
import app.pagination.PaginatedAdapter
import app.pagination.PaginationRequest
import com.symelor.homedelivery.offers.productoffers.view.adapter.delegate.TopSavingOfferDelegate
import io.reactivex.subjects.PublishSubject

class TopSavingOfferAdapter : PaginatedAdapter<Any>() {

    /**
     * Each request carries the number of items already held. For example, after two pages of ten
     * it asks from 20.
     */
    val itemCountSubject: PublishSubject<PaginationRequest> = PublishSubject.create()
    val interactionSubject: PublishSubject<Interaction> = PublishSubject.create()

    init {
        delegatesManager.addDelegate(TopSavingOfferDelegate(interactionSubject))
    }

    override fun loadMore() {
        itemCountSubject.onNext(PaginationRequest(items.size.toLong()))
    }

    fun clearItems() {
        items.clear()
        notifyDataSetChanged()
    }

    /**
     * If nothing is loaded yet, data is added and the method returns before finishLoading.
     * Otherwise the held items are replaced by data, not appended to.
     */
    fun replaceItems(data: List<Any>) {
        val list = items.toMutableList()
        if (list.isEmpty()) {
            items.addAll(data)
            notifyDataSetChanged()
            return
        }
        list.clear()
        list.addAll(data)
        notifyDataSetChanged()
        items.run { clear(); addAll(list) }
        finishLoading()
    }

    fun attachToRecyclerView(recyclerView: RecyclerView) {
        recyclerView.adapter = this
    }

}
