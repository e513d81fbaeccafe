package com.symelor.homedelivery.category.view.adapter

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.symelor.homedelivery.category.view.adapter.delegate.CategoryItemDelegate
import app.interaction.Interaction
import e.e.a.f_2
import h.a.g0.b

/**
 * Grid adapter whose item clicks are reported through interactions.
 */
class CategoryGridAdapter : f_2<List<Any>>() {

    val interactions = b.E<Interaction>()

    init {
        a_4.b(CategoryItemDelegate(interactions))
    }

    fun updateData(data: List<Any>) {
        e(data)
        // The whole grid is redrawn, because no per-item changes are reported.
        notifyDataSetChanged()
    }

    fun setupRecyclerView(recyclerView: RecyclerView) {
        // Two columns per row.
        recyclerView.layoutManager = GridLayoutManager(recyclerView.context,2)
        recyclerView.adapter = this
    }
}
