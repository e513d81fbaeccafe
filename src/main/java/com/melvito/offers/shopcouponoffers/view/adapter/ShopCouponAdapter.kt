/*
 * Shows a paginated list whose items are all rendered by FavouriteStoreDelegate, and reports user
 * actions on one shared PublishSubject. updateUiModels replaces the whole list and ends the
 * loading state.
 */
package com.melvito.offers.shopcouponoffers.view.adapter

import app.interaction.Interaction
import app.pagination.PaginatedAdapter
import app.favourite.adapter.FavouriteStoreDelegate
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import io.reactivex.subjects.PublishSubject

class ShopCouponAdapter : PaginatedAdapter<Any>() {
    /**
     * The delegate gets this same subject, so item actions and the load-more signal reach
     * subscribers on one stream.
     */
    val interactions: PublishSubject<Interaction> = PublishSubject.create()

    init {
        delegatesManager
            .addDelegate(FavouriteStoreDelegate(interactions) as AdapterDelegate<List<Any>>)
    }

    fun updateUiModels(uiModels: List<Any>) {
        setItems(uiModels)
        finishLoading()
        notifyDataSetChanged()
    }

    /**
     * Emits interaction type 56 so that the next page gets requested.
     */
    override fun loadMore() {
        interactions.onNext(Interaction(56))
    }
}
