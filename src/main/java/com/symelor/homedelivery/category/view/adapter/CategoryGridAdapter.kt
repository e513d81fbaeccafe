/*
 * Shows a list of mixed items in a two-column grid. Each item goes to a delegate that renders
 * category models and publishes their taps on a subject that callers subscribe to.
 */
package com.symelor.homedelivery.category.view.adapter

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.symelor.homedelivery.category.view.adapter.delegate.CategoryItemDelegate
import app.interaction.Interaction
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import io.reactivex.subjects.PublishSubject

class CategoryGridAdapter : ListDelegationAdapter<List<Any>>() {

    /**
     * Stays the same instance for the adapter's life, so one subscription sees taps from every
     * bound row.
     */
    val interactions = PublishSubject.create<Interaction>()

    init {
        delegatesManager.addDelegate(CategoryItemDelegate(interactions))
    }

    /**
     * Replaces the whole list and redraws every row, with no diffing.
     */
    fun updateData(data: List<Any>) {
        setItems(data)
        notifyDataSetChanged()
    }

    fun setupRecyclerView(recyclerView: RecyclerView) {
        recyclerView.layoutManager = GridLayoutManager(recyclerView.context,2)
        recyclerView.adapter = this
    }
}
