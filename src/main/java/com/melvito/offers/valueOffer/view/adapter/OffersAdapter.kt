/*
 * Shows a mixed list of spend offers, value offers and spacing items through adapter delegates,
 * and sends clicks from the offer rows to one shared interactions subject that callers subscribe
 * to.
 */
package com.melvito.offers.valueOffer.view.adapter

import app.interaction.Interaction
import app.list.adapters.SpaceAdapter
import com.melvito.offers.valueOffer.view.adapter.delegates.SpendOfferDelegate
import com.melvito.offers.valueOffer.view.adapter.delegates.ValueOfferDelegate
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import io.reactivex.subjects.PublishSubject

class OffersAdapter : ListDelegationAdapter<List<Any>>() {
    val interactions: PublishSubject<Interaction> = PublishSubject.create<Interaction>()
    init {
        delegatesManager.apply {
            addDelegate(SpendOfferDelegate(interactions))
            addDelegate(ValueOfferDelegate(interactions))
            addDelegate(SpaceAdapter())
        }
    }
    /**
     * Replaces the whole list and redraws every row, with no diffing between the old and new
     * lists.
     */
    fun updateItems(newList: List<Any>) {
        items = newList
        notifyDataSetChanged()
    }
}
