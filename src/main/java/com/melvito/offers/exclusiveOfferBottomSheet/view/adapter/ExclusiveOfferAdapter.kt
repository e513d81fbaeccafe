/*
 * Holds the mixed list for the exclusive offer sheet and routes DeliveryStoreUiModel rows to
 * ExclusiveOfferDelegate, with SpaceAdapter also registered. Row button taps come out on
 * interactions, and updateItems swaps the whole list and redraws every row.
 */
package com.melvito.offers.exclusiveOfferBottomSheet.view.adapter

import androidx.recyclerview.widget.RecyclerView
import app.interaction.Interaction
import app.list.adapters.SpaceAdapter
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import io.reactivex.subjects.PublishSubject

class ExclusiveOfferAdapter : ListDelegationAdapter<List<Any>>() {
    val interactions: PublishSubject<Interaction> = PublishSubject.create()

    init {
        delegatesManager.addDelegate(ExclusiveOfferDelegate(interactions))
        delegatesManager.addDelegate(SpaceAdapter())
    }

    fun updateItems(newList: List<Any>) {
        items = newList
        notifyDataSetChanged()
    }

    fun attachToRecyclerView(recyclerView: RecyclerView) {
        recyclerView.adapter = this
    }
}
