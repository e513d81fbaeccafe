/*
 * Feeds a list of cancel-reason models to one row delegate. The delegate keeps a reference back to
 * this adapter, so a row click can update the items and call refresh. Both submitList and refresh
 * rebind every row through notifyDataSetChanged.
 */
package com.symelor.homedelivery.cancelOrder.view.reasons

import androidx.recyclerview.widget.RecyclerView
import app.interaction.Interaction
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import io.reactivex.subjects.PublishSubject

class CancelReasonsAdapter : ListDelegationAdapter<List<Any>>() {

    private val interactions = PublishSubject.create<Interaction>()

    fun submitList(newList: List<Any>) {
        // Replaces the adapter's items
        items = newList;
        notifyDataSetChanged()
    }

    fun refresh() {
        notifyDataSetChanged()
    }

    init {
        // Registers the reason row delegate with the delegates manager
        delegatesManager.addDelegate(CancelReasonDelegate(interactions, this))
    }

    fun attachToRecyclerView(recyclerView: RecyclerView) {
        recyclerView.adapter = this
    }


}
