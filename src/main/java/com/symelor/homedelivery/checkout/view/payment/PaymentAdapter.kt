/*
 * Shows a mixed list in which PaymentModeDelegate draws each PaymentPreferenceData card and
 * SpaceAdapter handles what it accepts; taps in the cards flow out through the shared interactions
 * subject.
 */
package com.symelor.homedelivery.checkout.view.payment

import androidx.recyclerview.widget.RecyclerView
import app.interaction.Interaction
import app.list.adapters.SpaceAdapter
import io.reactivex.subjects.PublishSubject

class PaymentAdapter
    : com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter<List<Any>>() {
    // A hot subject: subscribers only get interactions emitted after they subscribe.
    val interactions: PublishSubject<Interaction> = PublishSubject.create()

    init {
        delegatesManager.addDelegate(PaymentModeDelegate(interactions))
        delegatesManager.addDelegate(SpaceAdapter())
    }

    fun updateItems(data: List<Any>) {
        // Replaces the whole list and redraws every row, with no diffing.
        items = data
        notifyDataSetChanged()
    }

    fun attachTo(recyclerView: RecyclerView) {
        recyclerView.adapter = this
    }
}
