/*
 * Shows a paginated list of scratch-card rows and spacer rows, using one registered delegate for
 * each row kind. Interactions from the scratch-card delegate come out through the interactions
 * subject. Page requests come out through sizeEvents whenever the base adapter calls loadMore.
 */
package com.melvito.coupons.scratchcard.view.adapter

import androidx.recyclerview.widget.RecyclerView
import app.interaction.Interaction
import app.pagination.PaginatedAdapter
import app.pagination.PaginationRequest
import app.list.adapters.SpaceAdapter
import app.offer.delegates.ScratchCardAdapter as ScratchCardDelegate
import io.reactivex.subjects.PublishSubject

public class ScratchCardAdapter(showApplyButton: Boolean = false) : PaginatedAdapter<Any>() {

    val sizeEvents: PublishSubject<PaginationRequest> = PublishSubject.create()
    val interactions: PublishSubject<Interaction> = PublishSubject.create()

    init {
        delegatesManager.addDelegate(
            ScratchCardDelegate(
                interactions = interactions
            )
        )
        delegatesManager.addDelegate(SpaceAdapter())
    }

    override fun loadMore() {
        // The request carries the number of items held now, spacer rows included. For example, 20
        // held items produce a request built from 20L.
        sizeEvents.onNext(PaginationRequest(items.size.toLong()))
    }

    fun setItems(data: List<Any>) {
        val sublist = mutableListOf<Any>()
        sublist.addAll(data)
        items.clear()
        items.addAll(sublist)
        // The whole list is swapped without a diff, so every row is rebound.
        notifyDataSetChanged()
    }

    fun attachToRecyclerView(recyclerView: RecyclerView) {
        recyclerView.adapter = this
    }
}
