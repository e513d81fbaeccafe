/*
 * Assembles the repeat-order list from five item delegates that share one PublishSubject, so a
 * single subscriber to interactionsSubject receives every card's events as well as pagination
 * requests.
 */
package com.symelor.homedelivery.repeatorder.view.cards

import app.interaction.Interaction
import app.pagination.PaginatedAdapter
import app.list.adapters.SpaceAdapter
import app.list.adapters.ViewAllWithTitleBindingAdapter
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

class RepeatOrderAdapter : PaginatedAdapter<Any>() {
    val interactionsSubject: Subject<Interaction> by lazy {
        PublishSubject.create<Interaction>()
    }

    init {
        // The card delegates receive the lazy subject here, so it is created during construction,
        // before any of them can publish.
        delegatesManager.addDelegate(ViewAllWithTitleBindingAdapter())
        delegatesManager.addDelegate(ParentCardAdapter(interactionsSubject))
        delegatesManager.addDelegate(MideNexProductAdapter(interactionsSubject))
        delegatesManager.addDelegate(StoreAdapter(interactionsSubject))
        delegatesManager.addDelegate(SpaceAdapter())
    }

    override fun loadMore() {
        interactionsSubject.onNext(Interaction(20))
    }

    /**
     * Replaces the whole list and redraws every row, with no diffing.
     */
    fun updateItems(items: List<Any>) {
        setItems(items)
        notifyDataSetChanged()
    }
}
