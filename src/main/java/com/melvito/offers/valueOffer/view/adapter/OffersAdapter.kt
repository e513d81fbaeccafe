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
        a_4.apply {
            b(SpendOfferDelegate(interactions))
            b(ValueOfferDelegate(interactions))
            b(SpaceAdapter())
        }
    }
    /**
     * notifyDataSetChanged rebinds every visible row, so each update redraws all offers rather
     * than only the rows that changed.
     */
    fun updateItems(newList: List<Any>) {
        e(newList)
        notifyDataSetChanged()
    }
}
