/*
 * Shows a mixed list of address rows, dividers and spacing in a RecyclerView, giving each item to
 * the delegate that claims it and exposing row clicks through one shared subject.
 */
package com.symelor.address.checkoutAddress.view.adapter

import androidx.recyclerview.widget.RecyclerView
import app.interaction.Interaction
import app.list.adapters.DividerDelegate
import app.list.adapters.SpaceAdapter
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.symelor.address.checkoutAddress.view.adapter.item.CheckoutAddressDelegate
import io.reactivex.subjects.PublishSubject

class CheckoutAddressAdapter : ListDelegationAdapter<List<Any>>() {
    /**
     * One subject per adapter, shared by every address row, so subscribers get events from all
     * rows.
     */
    val clicks: PublishSubject<Interaction> = PublishSubject.create<Interaction>()

    init {
        delegatesManager.addDelegate(CheckoutAddressDelegate(clicks))
        delegatesManager.addDelegate(DividerDelegate())
        delegatesManager.addDelegate(SpaceAdapter())
    }

    fun updateItems(data: List<Any>) {
        setItems(data)
        // The whole list is replaced and redrawn, so callers pass the full list each time.
        notifyDataSetChanged()
    }

    fun attachTo(recyclerView: RecyclerView) {
        recyclerView.adapter = this
    }
}
