/*
 * Shows a mixed offer list in a RecyclerView. DeliveryStoreUiModel items go to
 * TopSavingOfferItemDelegate, which sends taps into the shared interactions subject, and other
 * items are offered to SpaceAdapter. Callers subscribe to interactions and push new lists through
 * replaceItems.
 */
package com.melvito.offers.topSavingOfferBottomSheet.view.adapter

import androidx.recyclerview.widget.RecyclerView
import app.interaction.Interaction
import app.list.adapters.SpaceAdapter
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.melvito.offers.topSavingOfferBottomSheet.view.adapter.delegate.TopSavingOfferItemDelegate
import io.reactivex.subjects.PublishSubject

class TopSavingOfferAdapter : ListDelegationAdapter<List<Any>>() {

    val interactions = PublishSubject.create<Interaction>()

    init {
        delegatesManager.addDelegate(TopSavingOfferItemDelegate(interactions))
        delegatesManager.addDelegate(SpaceAdapter())
    }

    fun replaceItems(newList: List<Any>) {
        // The whole list is swapped with no diffing, so every visible row is rebound on each call.
        items = newList
        notifyDataSetChanged()
    }

    fun attachToRecyclerView(recyclerView: RecyclerView) {
        recyclerView.adapter = this
    }

}
