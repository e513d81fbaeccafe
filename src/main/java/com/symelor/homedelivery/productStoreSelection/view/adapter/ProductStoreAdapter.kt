/*
 * Holds a mixed list of store rows and spacer rows for a RecyclerView, and hands each item to the
 * delegate that accepts its type. Store rows push their taps into the shared interactions subject,
 * which the owner subscribes to.
 */
package com.symelor.homedelivery.productStoreSelection.view.adapter

import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import app.interaction.Interaction
import com.symelor.homedelivery.productStoreSelection.view.adapter.item.StoreItemDelegate
import app.list.adapters.SpaceAdapter
import io.reactivex.subjects.PublishSubject

class ProductStoreAdapter : ListDelegationAdapter<List<Any>>() {
    val interactions: PublishSubject<Interaction> = PublishSubject.create<Interaction>()

    init {
        delegatesManager
            .addDelegate(StoreItemDelegate(interactions))
            .addDelegate(SpaceAdapter())
    }

    fun submitList(newList: List<Any>) {
        this.items = newList
        // Every row is redrawn because the new list is not diffed against the old one.
        notifyDataSetChanged()
    }

    fun bindRecyclerView(recyclerView: RecyclerView) {
        recyclerView.adapter = this
    }
}
