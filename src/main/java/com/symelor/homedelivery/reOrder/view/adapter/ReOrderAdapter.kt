/*
 * Shows reorder products in a RecyclerView through a single delegate that claims
 * ReOrderProductUiModel items; updateItems swaps in a whole new list and redraws every row.
 */
package com.symelor.homedelivery.reOrder.view.adapter

import androidx.recyclerview.widget.RecyclerView
import app.interaction.Interaction
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import io.reactivex.subjects.PublishSubject

class ReOrderAdapter : ListDelegationAdapter<List<Any>>() {

    private val interactions = PublishSubject.create<Interaction>()

    init {
        delegatesManager.addDelegate(ReOrderItemDelegate(interactions))
    }

    fun updateItems(newList: List<Any>) {
        items = newList
        notifyDataSetChanged()
    }

    fun attachTo(recyclerView: RecyclerView) {
        recyclerView.adapter = this
    }
}
