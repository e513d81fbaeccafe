/*
 * Renders a mixed list of offer rows by handing each item to whichever registered delegate accepts
 * its type. All click-capable delegates publish to the one clickSubject, so the screen subscribes
 * to taps in a single place.
 */
package app.coupons.offers.ui

import app.interaction.Interaction
import app.list.adapters.ImageDelegate
import app.list.adapters.SpaceAdapter
import app.list.adapters.ViewAllWithTitleAdapter
import app.offer.delegates.ScratchCardAdapter
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import io.reactivex.subjects.PublishSubject

class OffersAdapter : ListDelegationAdapter<List<Any>>() {

    val clickSubject: PublishSubject<Interaction> = PublishSubject.create<Interaction>()

    init {
        delegatesManager.addDelegate(ViewAllWithTitleAdapter(clickSubject))
        delegatesManager.addDelegate(SpaceAdapter())
        delegatesManager.addDelegate(ScratchCardAdapter(interactions = clickSubject))
        delegatesManager.addDelegate(OfferItemDelegate(clickSubject))
        delegatesManager.addDelegate(ImageDelegate(clickSubject))
    }

    fun updateOffers(uiModels: List<Any>) {
        // Replaces the whole list and redraws every row; no diffing is done.
        items = uiModels
        notifyDataSetChanged()
    }
}
