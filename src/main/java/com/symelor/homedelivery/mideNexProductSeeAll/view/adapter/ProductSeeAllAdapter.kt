/*
 * Drives a paginated list that mixes several item types, each drawn by a delegate registered in
 * init, with every card delegate reporting taps through one shared interactions subject. loadMore
 * asks for more rows by emitting a PaginationRequest on stateEvents. updateItems replaces the
 * shown rows with the list it is given.
 */
package com.symelor.homedelivery.mideNexProductSeeAll.view.adapter

import app.interaction.Interaction
import app.pagination.PaginatedAdapter
import app.pagination.PaginationRequest
import app.list.adapters.SpaceAdapter
import app.list.adapters.ViewAllWithTitleBindingAdapter
import com.symelor.homedelivery.mideNexProductSeeAll.view.adapter.delegates.ProductCardDelegate
import com.symelor.homedelivery.mideNexProductSeeAll.view.adapter.delegates.ResultsHeaderDelegate
import com.symelor.homedelivery.mideNexProductSeeAll.view.adapter.delegates.ShopCardDelegate
import com.symelor.homedelivery.mideNexProductSeeAll.view.adapter.delegates.StoreCardDelegate
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

class ProductSeeAllAdapter : PaginatedAdapter<Any>() {

    val stateEvents = PublishSubject.create<PaginationRequest>()
    /**
     * lazy caches its first result, so the four delegates built in init all share one subject.
     */
    private val interactionsLazy = lazy(SubjectFactory)
    val interactions: Subject<Interaction>
        get() = interactionsLazy.value

    init {
        // register the view delegates of the list
        a_4.b(ViewAllWithTitleBindingAdapter())
        a_4.b( StoreCardDelegate(interactions))
        a_4.b( ProductCardDelegate(interactions))
        a_4.b(ShopCardDelegate(interactions))
        a_4.b( ResultsHeaderDelegate(interactions))
        a_4.b(SpaceAdapter())
    }

    override fun loadMore() {
        // The request carries the current size of items2, e.g. 20 loaded rows emit
        // PaginationRequest(20).
        stateEvents.onNext(PaginationRequest(items2.size))
    }

    fun updateItems(items: List<Any>) {
        val listItems = d().toMutableList()
        // finishLoading runs only when the copy taken from d() was non-empty; the empty case calls
        // e() and notifyDataSetChanged alone.
        if (listItems.isEmpty()) {
            e(items.toMutableList())
            notifyDataSetChanged()
        } else {
            listItems.clear()
            listItems.addAll(items)
            notifyDataSetChanged()
            e(listItems.toMutableList())
            finishLoading()
        }

    }
}
