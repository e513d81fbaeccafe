/*
 * Binds RepeatOrderStoreUiModel items into a summary row showing a formatted result count, an
 * optional add-all button and a progress bar. Add-all taps are forwarded as code 5006 through the
 * shared interactions subject.
 */
package com.symelor.homedelivery.repeatorder.view.cards

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.interaction.Interaction
import app.menu.StringResources
import app.repeatorder.RepeatOrderStoreUiModel
import app.ui.binding2.ItemRepeatOrderStoreBinding
import io.reactivex.subjects.Subject

class StoreAdapter(private val interactions: Subject<Interaction>) :
    com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate<RepeatOrderStoreUiModel, Any, StoreAdapter.StoreViewHolder>() {

    override fun isForViewType(item: Any, items: MutableList<Any>, index: Int) = item is RepeatOrderStoreUiModel

    override fun onBindViewHolder(item: RepeatOrderStoreUiModel, holder: StoreViewHolder, payloads: MutableList<Any>) {
        // The product count is converted to text and passed as the format argument of the
        // showing_results string, e.g. a count of 12 is inserted as "12".
        holder.binding.shopName.text = holder.binding.shopName.context.getString(
            StringResources.showing_results,
            item.productCount.toString()
        )
        // Both visibilities are set independently on every bind, so the button and the progress
        // bar can appear together when both flags are true.
        holder.binding.addAllButton.isVisible = item.showAddAll
        holder.binding.progressBar.isVisible = item.progress
        holder.binding.addAllButton.setOnClickListener {
            interactions.onNext(Interaction(5006, item))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup): StoreViewHolder {
        return StoreViewHolder(
            ItemRepeatOrderStoreBinding.inflate(
                LayoutInflater.from(parent
                    .context), parent, false
            )
        )
    }

    inner class StoreViewHolder(val binding: ItemRepeatOrderStoreBinding) :
        RecyclerView.ViewHolder(binding.root)
}
