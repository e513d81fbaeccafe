package app.store.filter.item

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.interaction.Interaction
import app.client.main.R
import app.store.uimodel.SortingParentUiModel
import app.client.main.databinding.ItemStoreSortingItemBinding
import e.e.a.b
import h.a.g0.d_2

class SortingItemDelegate (
    private val interactions: d_2<Interaction>
) : b<SortingParentUiModel, Any, SortingItemDelegate.SortingItemViewHolder>() {

    /**
     * Returns true only for SortingParentUiModel.
     */
    override fun h(item: Any, items: List<Any>, position: Int): Boolean {
        return item is SortingParentUiModel
    }

    override fun j(item: SortingParentUiModel, holder: SortingItemViewHolder, payloads: MutableList<Any>) {
        holder.bind(item)
    }

    override fun c(parent: ViewGroup): SortingItemViewHolder {
        val view = ItemStoreSortingItemBinding.inflate(LayoutInflater.from(parent.context), parent,false)
        return SortingItemViewHolder(view)
    }

    inner class SortingItemViewHolder(
        val binding: ItemStoreSortingItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: SortingParentUiModel) {
            binding.apply {
                // Visibility and icon follow isExpanded. The click below only reports 11006 with
                // the item, so the row changes only after a rebind with updated data.
                rvSortingItem.isVisible = item.isExpanded
                if (item.isExpanded) {
                    expandIcon.setImageDrawable(ContextCompat.getDrawable(binding.root.context, R.drawable.ic_arrow_up_24))
                } else {
                    expandIcon.setImageDrawable(ContextCompat.getDrawable(binding.root.context, R.drawable.ic_arrow_down))
                }
                // A new child adapter is built on every bind because SortingChildAdapter's list
                // cannot be swapped.
                rvSortingItem.adapter = SortingChildAdapter(interactions, item.sortingItem)
                // the title forwards its clicks to the expand icon
                sortingTitle.setOnClickListener {
                    expandIcon.performClick()
                }
                expandIcon.setOnClickListener {
                    interactions.e(Interaction(11006, item))
                }
            }
        }
    }
}
