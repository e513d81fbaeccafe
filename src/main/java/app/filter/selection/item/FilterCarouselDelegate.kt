/*
 * Draws one filter section in the outer list as a title, an expand arrow and a nested list of
 * options. The delegate claims only items that are FilterSelectionDelegateUiModel. On each bind,
 * the holder sets the title and the list's visibility from the model and gives the nested list a
 * fresh FilterItemAdapter on the same interaction subject. Arrow clicks are reported on that
 * subject rather than handled here.
 */
package app.filter.selection.item

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.drawable2.DrawableIds
import app.filter.selection.FilterSelectionDelegateUiModel
import app.interaction.Interaction
import app.ui.binding2.FilterCarouselBinding as ItemFilterCarouselBinding
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import io.reactivex.subjects.Subject

class FilterCarouselDelegate(
    private val interactions: Subject<Interaction>,
) :
    AbsListItemAdapterDelegate<FilterSelectionDelegateUiModel, Any, FilterCarouselDelegate.FilterCarouselViewHolder>() {

    override fun isForViewType(
        item: Any,
        items: List<Any>,
        position: Int,
    ): Boolean {
        return item is FilterSelectionDelegateUiModel
    }

    override fun onBindViewHolder(
        item: FilterSelectionDelegateUiModel,
        viewHolder: FilterCarouselViewHolder,
        payloads: List<Any>,
    ) {
        viewHolder.bind(item)
    }

    override fun onCreateViewHolder(parentView: ViewGroup): FilterCarouselViewHolder {
        return FilterCarouselViewHolder(
            ItemFilterCarouselBinding.inflate(
                LayoutInflater.from(parentView.context),
                parentView,
                false
            )
        )
    }

    inner class FilterCarouselViewHolder(private val binding: ItemFilterCarouselBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: FilterSelectionDelegateUiModel) {

            binding.tvFilterTitle.text = item.titleText

            // Collapsed sections hide the nested list. bind only reads expanded and never flips
            // it, so the row changes only after the model is rebound.
            binding.rvFilterItem.isVisible = item.expanded

            if (item.expanded) {
                binding.ivExpand.setImageDrawable(
                    ContextCompat.getDrawable(
                        binding.root.context,
                        DrawableIds.ic_arrow_up_24
                    )
                )

            } else {
                binding.ivExpand.setImageDrawable(
                    ContextCompat.getDrawable(
                        binding.root.context,
                        DrawableIds.ic_arrow_down
                    )
                )
            }

            // A new adapter is built on every bind, so a recycled holder shows this item's
            // filterList and not the one it showed before.
            binding.rvFilterItem.adapter = FilterItemAdapter(
                interactions = interactions,
                dataSet = item.filterList
            )

            // The listener is replaced on each bind, so a recycled holder emits code 3007 with the
            // item it now shows, not an earlier one.
            binding.ivExpand.setOnClickListener {
                interactions.onNext(
                    Interaction(3007, item)
                )
            }


        }
    }
}
