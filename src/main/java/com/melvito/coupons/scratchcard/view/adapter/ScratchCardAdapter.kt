package com.melvito.coupons.scratchcard.view.adapter

import androidx.recyclerview.widget.RecyclerView
import app.interaction.Interaction
import app.pagination.PaginatedAdapter
import app.pagination.PaginationRequest
import app.list.adapters.SpaceAdapter
import app.core.ui.list.adapters.scratchcard.ScratchCardDelegate
import io.reactivex.subjects.PublishSubject

public class ScratchCardAdapter(showApplyButton: Boolean = false) : PaginatedAdapter<Any>() {

    val sizeEvents: PublishSubject<PaginationRequest> = PublishSubject.create()
    val interactions: PublishSubject<Interaction> = PublishSubject.create()

    init {
        delegatesManager.b(
            ScratchCardDelegate(
                interactions = interactions
            )
        )
        delegatesManager.b(SpaceAdapter())
    }

    /**
     * Emits the current item count as the request value; e.g. with 20 items loaded the request
     * carries 20.
     */
    override fun loadMore() {
        sizeEvents.onNext(PaginationRequest(items.size))
    }

    /**
     * Copies data into a new list, so later changes to the caller's list do not alter the
     * adapter's items. The whole list is redrawn because no diff is computed.
     */
    fun setItems(data: List<Any>) {
        val sublist = mutableListOf<Any>()
        sublist.addAll(data)
        items = sublist
        notifyDataSetChanged()
    }

    fun attachToRecyclerView(recyclerView: RecyclerView) {
        recyclerView.adapter = this
    }
}
