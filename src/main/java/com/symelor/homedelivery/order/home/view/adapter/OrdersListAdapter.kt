/*
 * Backs the orders list with three delegates: order cards, spacers and brand banners. The banner
 * delegate also receives the string Order_Tab. loadMore emits the current item count on
 * itemCountSubject so a subscriber can fetch the next page, and replaceItems puts the result in.
 */
package com.symelor.homedelivery.order.home.view.adapter

import androidx.recyclerview.widget.RecyclerView
import app.interaction.Interaction
import app.list.adapters.SpaceAdapter
import app.pagination.PaginatedAdapter
import app.pagination.PaginationRequest
import brand.banner.carousel.BrandBannerAdapter
import io.reactivex.subjects.PublishSubject

class OrdersListAdapter : PaginatedAdapter<Any>() {

    val itemCountSubject: PublishSubject<PaginationRequest> = PublishSubject.create()
    val interactionSubject: PublishSubject<Interaction> = PublishSubject.create()

    /**
     * The order cards and banners share interactionSubject, so a subscriber gets both kinds of
     * event on one stream and must tell them apart by the Interaction contents.
     */
    init {
        delegatesManager.addDelegate(OrderHistoryAdapter(interactionSubject))
        delegatesManager.addDelegate(SpaceAdapter())
        delegatesManager.addDelegate(BrandBannerAdapter(interactionSubject, "Order_Tab"))
    }

    override fun loadMore() {
        itemCountSubject.onNext(PaginationRequest(items.size.toLong()))
    }

    /**
     * If nothing is loaded yet, newList is added and the method returns without calling
     * finishLoading. Otherwise the held items are replaced entirely; for example, 20 held items
     * and 5 new ones leave 5.
     */
    fun replaceItems(newList: List<Any>) {
        val list = items.toMutableList()
        if (list.isEmpty()) {
            items.addAll(newList)
            notifyDataSetChanged()
            return
        }
        list.clear()
        list.addAll(newList)
        notifyDataSetChanged()
        items.clear()
        items.addAll(list)
        finishLoading()
    }

    fun attachToRecyclerView(recyclerView: RecyclerView) {
        recyclerView.adapter = this
    }

}
