/*
 * Backs a paged offers list rendered by the offer and special-offer delegates. loadMore publishes
 * a PaginationRequest on dataRequests, using the count of held items as the offset. setOffers
 * hands each page to submitItems. attachTo sets this adapter on a RecyclerView and adds a vertical
 * divider.
 */
package com.symelor.stores.offers.view.adapter

import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import app.interaction.Interaction
import app.pagination.PaginatedAdapter
import app.pagination.PaginationRequest
import com.symelor.data.store.model2.OfferUiModel
import com.symelor.stores.details.view.adapters.items.OfferDelegate
import com.symelor.stores.details.view.adapters.items.SpecialOfferDelegate
import io.reactivex.subjects.PublishSubject

class OffersAdapter : PaginatedAdapter<Any>() {
    private val interactions: PublishSubject<Interaction> = PublishSubject.create()
    val dataRequests: PublishSubject<PaginationRequest> = PublishSubject.create()

    override fun loadMore() {
        // With 15 offers held, the next request asks for offset 15.
        dataRequests.onNext(PaginationRequest(items.size.toLong()))
    }

    init {
        delegatesManager.addDelegate(OfferDelegate())
        delegatesManager.addDelegate(SpecialOfferDelegate())
    }

    fun setOffers(offers: List<OfferUiModel>) {
        submitItems(offers)
    }

    fun attachTo(rv: RecyclerView) {
        rv.adapter = this
        // A new decoration is added on each call.
        rv.addItemDecoration(DividerItemDecoration(rv.context, RecyclerView.VERTICAL))
    }
}
