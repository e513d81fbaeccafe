/*
 * Shows address models in a RecyclerView through a single delegate and exposes taps from every row
 * as one interaction stream. The delegate receives the same subject when it is built, so
 * subscribers to interactions hear events from all rows.
 */
package com.symelor.address.home.view.addresslist

import androidx.recyclerview.widget.RecyclerView

import app.interaction.Interaction
import app.shared.ui.R
import app.pagination.SpacingItemDecoration
import com.symelor.data.address.ui.AddressUiModel

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
class AddressAdapter : ListDelegationAdapter<List<AddressUiModel>>() {

    /**
     * Created once per adapter and shared with the delegate, so it outlives any single row.
     */
    val interactions: io.reactivex.subjects.PublishSubject<Interaction> = io.reactivex.subjects.PublishSubject.create()

    init {
        delegatesManager.addDelegate(AddressDelegate(interactions) as AdapterDelegate<List<AddressUiModel>>)
    }

    fun updateData(data: List<AddressUiModel>) {
        setItems(data)
        // Redraws every row on each update, with no diffing of old and new lists.
        notifyDataSetChanged()
    }

    fun setupRecyclerView(recyclerView: RecyclerView) {
        with(recyclerView) {
            adapter = this@AddressAdapter
            addItemDecoration(
                SpacingItemDecoration(resources.getDimensionPixelOffset(R.dimen.medium_big_padding)))
        }
    }
}
