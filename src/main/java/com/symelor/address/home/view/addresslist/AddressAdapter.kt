package com.symelor.address.home.view.addresslist

import androidx.recyclerview.widget.RecyclerView

import app.interaction.Interaction
import app.shared.ui.R
import app.pagination.SpacingItemDecoration
import com.symelor.data.address.ui.AddressUiModel

import e.e.a.c_2
import e.e.a.f_2

class AddressAdapter : f_2<List<AddressUiModel>>() {

    /**
     * One instance, handed to the delegate in init, so every row's bind gets this same object.
     */
    val interactions: h.a.g0.b<Interaction> = h.a.g0.b.E()

    init {
        a_4.b(AddressDelegate(interactions) as c_2<List<AddressUiModel>>)
    }

    fun updateData(data: List<AddressUiModel>) {
        e(data)
        // Full refresh: every visible row rebinds with the new data.
        notifyDataSetChanged()
    }

    fun setupRecyclerView(recyclerView: RecyclerView) {
        with(recyclerView) {
            adapter = this@AddressAdapter
            // Adds a new decoration on each call, so calling twice on one RecyclerView doubles the
            // spacing.
            addItemDecoration(
                SpacingItemDecoration(resources.getDimensionPixelOffset(R.dimen.medium_big_padding)))
        }
    }
}
