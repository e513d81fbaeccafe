/*
 * Feeds a paginated list of popular products: delegates draw dividers, spacing and product rows,
 * and both paging requests and product-row clicks go out through one shared interactions subject.
 */
package com.symelor.homedelivery.popularproducts.view.adapter

import app.interaction.Interaction
import app.pagination.PaginatedAdapter
import app.list.adapters.DividerDelegate
import app.list.adapters.SpaceAdapter
import io.reactivex.subjects.PublishSubject

class PopularProductsAdapter : PaginatedAdapter<Any>() {

    val interactions: PublishSubject<Interaction> = PublishSubject.create<Interaction>()

    override fun loadMore() {
        // Emits code 382 with the current itemCount, which also counts divider and space rows.
        interactions.onNext(Interaction(382, itemCount))
    }

    init {
        delegatesManager.addDelegate(DividerDelegate())
        delegatesManager.addDelegate(SpaceAdapter())
        // The same subject is handed to the product delegate, so its click events reach the same
        // subscribers as the paging events.
        delegatesManager.addDelegate(ProductItemDelegate(interactions))
    }
}
