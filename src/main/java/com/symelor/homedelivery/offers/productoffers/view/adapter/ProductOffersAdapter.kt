/*
 * Paginated adapter for offer lists that registers one row delegate and exposes two subjects:
 * loadMoreRequests, fed when the base adapter asks for more items, and interactions, which the
 * delegate fills with row taps.
 */
package com.symelor.homedelivery.offers.productoffers.view.adapter

import androidx.recyclerview.widget.RecyclerView
import app.interaction.Interaction
import app.pagination.PaginatedAdapter
import app.pagination.PaginationRequest
import com.symelor.homedelivery.offers.productoffers.view.adapter.delegate.TopSavingOfferDelegate
import io.reactivex.subjects.PublishSubject

class ProductOffersAdapter: PaginatedAdapter<Any>() {

    val loadMoreRequests = PublishSubject.create<PaginationRequest>()
    val interactions = PublishSubject.create<Interaction>()

    init {
        delegatesManager.addDelegate(
            TopSavingOfferDelegate(interactions)
        )
    }
    override fun loadMore() {
        // The offset sent is the number of items already held, so with 20 rows shown the next
        // request starts at 20.
        loadMoreRequests.onNext(PaginationRequest(items.size.toLong()))
    }
    fun clearItems() {
        items.clear()
        notifyDataSetChanged()
    }
    fun setItems(data: List<Any>){
        val prevItems = items.toMutableList()
        if (prevItems.isNullOrEmpty()){
            submitItems(data)
            notifyDataSetChanged()
        }
        else{
            prevItems.clear()
            prevItems.addAll(data)
            notifyDataSetChanged()
            submitItems(prevItems)
            finishLoading()
        }
    }

    fun attachToRecyclerView(recyclerView: RecyclerView){
        recyclerView.adapter = this
    }
}
