/*
 * Pages through special offers, sending each item to one of three delegates and exposing two
 * subjects for its owner to observe. countSubject emits a request whenever the base class asks for
 * more items. interactionSubject is shared by all the delegates, so card clicks of every kind
 * arrive on a single stream. setItems replaces the contents and clearItems empties them.
 */
package com.symelor.homedelivery.offers.specialOffers.view.adapter

import androidx.recyclerview.widget.RecyclerView
import app.interaction.Interaction
import app.pagination.PaginatedAdapter
import app.pagination.PaginationRequest
import app.offer.delegates.BogoCardAdapter
import io.reactivex.subjects.PublishSubject

class SpecialOffersAdapter : PaginatedAdapter<Any>() {
    val countSubject: PublishSubject<PaginationRequest> = PublishSubject.create()
    val interactionSubject = PublishSubject.create<Interaction>()


    override fun loadMore() {
        // The offset is the count already held, e.g. 20 loaded items produce a request for offset
        // 20.
        countSubject.onNext(PaginationRequest(items.size.toLong()))
    }

    init {
        delegatesManager
            .addDelegate(ValueOfferFullCardDelegate(interactionSubject))
            .addDelegate(BogoCardAdapter(interactionSubject))
            .addDelegate(OfferFullCardDelegate(interactionSubject))
    }

    fun clearItems() {
        items.clear()
        notifyDataSetChanged()
    }

    internal fun setItems(data: List<Any>) {
        val tempData = items.toMutableList()
        // On the first load the data is submitted directly. Later loads replace the whole list
        // with data rather than appending to it, and only this branch calls finishLoading.
        when {
            tempData.isEmpty() -> {
                submitItems(data)
                notifyDataSetChanged()
            }
            else -> {
                tempData.clear()
                tempData.addAll(data)
                notifyDataSetChanged()
                submitItems(tempData)
                finishLoading()
            }
        }
    }

    fun attachToRecyclerView(recyclerView: RecyclerView) {
        recyclerView.adapter = this
    }

}
