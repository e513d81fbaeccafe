/*
 * Paginated adapter for a mixed list of offer items, drawn by four delegates that all push user
 * actions into the shared interactions subject. When loadMore runs, it asks for more data by
 * publishing on dataRequests. The caller answers by passing the result to setItems, which replaces
 * the whole list.
 */
package com.melvito.coupons.home.view.adapter

import androidx.recyclerview.widget.RecyclerView
import app.interaction.Interaction
import app.list.adapters.SpaceAdapter
import app.list.adapters.ViewAllWithTitleDelegate
import app.offer.delegates.CouponOfferAdapter
import app.offer.delegates.ScratchCardAdapter
import app.pagination.PaginatedAdapter
import app.pagination.PaginationRequest
import io.reactivex.subjects.PublishSubject

class OfferListAdapter(showApplyButton: Boolean = false) : PaginatedAdapter<Any>() {

    val dataRequests = PublishSubject.create<PaginationRequest>()
    val interactions = PublishSubject.create<Interaction>()

    init {
        delegatesManager.addDelegate(CouponOfferAdapter(interactions, showApplyButton))
        delegatesManager.addDelegate(ScratchCardAdapter(showApplyButton, interactions))
        delegatesManager.addDelegate(ViewAllWithTitleDelegate(interactions))
        delegatesManager.addDelegate(SpaceAdapter())
    }

    override fun loadMore() {
        // The request carries the current item count. With 20 items shown, the next request holds
        // 20, and after clearItems it holds 0.
        dataRequests.onNext(PaginationRequest(items.size.toLong()))
    }

    fun clearItems() {
        items.clear()
        notifyDataSetChanged()
    }

    fun setItems(data: List<Any>) {
        this.items.clear()
        this.items.addAll(data)
        notifyDataSetChanged()
    }

    fun attachRecyclerView(recyclerView: RecyclerView) {
        recyclerView.adapter = this
    }
}
