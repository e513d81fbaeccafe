/*
 * Shows a mixed list of spacer and buy-one-get-one offer rows in a RecyclerView, and exposes taps
 * on the offer rows as one stream of Interaction events.
 */
package com.melvito.offers.bogoOfferBottomSheet.view.adapter

import androidx.recyclerview.widget.RecyclerView
import app.interaction.Interaction
import app.list.adapters.SpaceAdapter
import app.offer.delegates.BogoOfferBottomSheetDelegate
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import io.reactivex.subjects.PublishSubject

class BogoOfferAdapter : ListDelegationAdapter<List<Any>>() {

    /**
     * The same subject goes to the offer delegate and is returned by getInteractions, so
     * subscribers receive whatever the rows emit.
     */
    private val interactions = PublishSubject.create<Interaction>()

    init {
        delegatesManager.addDelegate(SpaceAdapter())
        delegatesManager.addDelegate(BogoOfferBottomSheetDelegate(interactions))
    }

    fun updateItems(newList: List<Any>) {
        setItems(newList)
        // setItems only replaces the list, so every row is rebound here.
        notifyDataSetChanged()
    }

    fun getInteractions(): PublishSubject<Interaction> = interactions

    fun attachTo(recyclerView: RecyclerView) {
        recyclerView.adapter = this
    }
}
