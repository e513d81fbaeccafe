/*
 * Shows a paged product listing made of product cards, parent cards and spacer rows. The two card
 * delegates share one interactions subject. loadMore pushes a PaginationRequest with the current
 * itemCount into scrollEvents. The subscriber answers with refreshItems, and attachToRecyclerView
 * installs the adapter on a list.
 */
package com.symelor.homedelivery.product.listing.view.adapter

import androidx.recyclerview.widget.RecyclerView
import app.interaction.Interaction
import app.pagination.PaginatedAdapter
import app.pagination.PaginationRequest
import app.list.adapters.SpaceAdapter
import com.symelor.homedelivery.product.listing.view.adapter.delegate.ParentCardAdapter
import com.symelor.homedelivery.product.listing.view.adapter.delegate.ProductCardAdapter
import io.reactivex.subjects.PublishSubject

class ProductListingAdapter : PaginatedAdapter<Any>() {
    val interactions = PublishSubject.create<Interaction>()
    val scrollEvents = PublishSubject.create<PaginationRequest>()

    init {
        delegatesManager.addDelegate(ProductCardAdapter(interactions))
        delegatesManager.addDelegate(ParentCardAdapter(interactions))
        delegatesManager.addDelegate(SpaceAdapter())
    }

    override fun loadMore() {
        scrollEvents.onNext(PaginationRequest(itemCount.toLong()))
    }

    /**
     * Ends the loading state first, then replaces the items and rebinds all rows at once.
     */
    fun refreshItems(items: List<Any>) {
        finishLoading()
        setItems(items)
        notifyDataSetChanged()
    }

    fun attachToRecyclerView(recyclerView: RecyclerView) {
        // With no item animator, item changes are applied without animation.
        recyclerView.itemAnimator = null
        recyclerView.adapter = this
    }
}
