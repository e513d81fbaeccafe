/*
 * Renders the sorting group as a header with an expand arrow over a nested list of sort options,
 * and shows the list only while the model is expanded. Taps on the header or the arrow emit code
 * 11006 with the group model. The row's look changes only after the adapter receives new items and
 * rebinds.
 */
package app.store.filter.item

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.interaction.Interaction
import app.client.main.R
import app.store.uimodel.SortingParentUiModel
import app.ui.binding2.StoreSortingItemBinding
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import io.reactivex.subjects.Subject

class SortingItemDelegate (
    private val interactions: Subject<Interaction>
) : AbsListItemAdapterDelegate<SortingParentUiModel, Any, SortingItemDelegate.SortingItemViewHolder>() {

    /**
     * Picks SortingParentUiModel items; FilterAdapter registers this delegate alongside the filter
     * delegate on the same item list.
     */
    override fun isForViewType(item: Any, items: List<Any>, position: Int): Boolean {
        return item is SortingParentUiModel
    }

    override fun onBindViewHolder(item: SortingParentUiModel, holder: SortingItemViewHolder, payloads: MutableList<Any>) {
        holder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup): SortingItemViewHolder {
        val view = StoreSortingItemBinding.inflate(LayoutInflater.from(parent.context), parent,false)
        return SortingItemViewHolder(view)
    }

    inner class SortingItemViewHolder(
        val binding: StoreSortingItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: SortingParentUiModel) {
            binding.apply {
                // A collapsed group hides its options and shows the down arrow, and an expanded
                // one shows them with the up arrow.
                sortingList.isVisible = item.expanded
                if (item.expanded) {
                    expandIcon.setImageDrawable(ContextCompat.getDrawable(binding.root.context, R.drawable.ic_arrow_up_24))
                } else {
                    expandIcon.setImageDrawable(ContextCompat.getDrawable(binding.root.context, R.drawable.ic_arrow_down))
                }
                // Rebuilding the child adapter on each bind swaps in the group's current
                // sortingItem list and hands it the shared subject.
                sortingList.adapter = SortingChildAdapter(interactions, item.sortingItem)
                // the title forwards its clicks to the expand icon
                sortingTitle.setOnClickListener {
                    expandIcon.performClick()
                }
                expandIcon.setOnClickListener {
                    interactions.onNext(Interaction(11006, item))
                }
            }
        }
    }
}
