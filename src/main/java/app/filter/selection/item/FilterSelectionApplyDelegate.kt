/*
 * Draws the bottom row with clear and view-result buttons for any
 * FilterSelectionApplyDelegateUiModel item. The holder reads no data from the model. bind only
 * wires the two buttons to emit bare Interaction codes on the subject shared with the carousel
 * delegate, leaving the reaction to whoever subscribes.
 */
package app.filter.selection.item

import android.view.LayoutInflater
import android.view.ViewGroup
import app.filter.selection.FilterSelectionApplyDelegateUiModel
import app.interaction.Interaction
import app.ui.binding2.FilterSelectionApplyBinding as ItemFilterSelectionApplyBinding
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import io.reactivex.subjects.Subject

class FilterSelectionApplyDelegate(
    private val interactions: Subject<Interaction>,
) :
    AbsListItemAdapterDelegate<FilterSelectionApplyDelegateUiModel, Any, FilterSelectionApplyDelegate.FilterSelectionApplyViewHolder>() {

    override fun isForViewType(
        item: Any,
        items: List<Any>,
        position: Int,
    ): Boolean {
        // Matches on type alone, so every instance of the model gets this row.
        return item is FilterSelectionApplyDelegateUiModel
    }

    override fun onBindViewHolder(
        item: FilterSelectionApplyDelegateUiModel,
        viewHolder: FilterSelectionApplyViewHolder,
        payloads: List<Any>,
    ) {
        viewHolder.bind(item)
    }

    /**
     * Inflates with attachToParent false, leaving RecyclerView to add the view itself.
     */
    override fun onCreateViewHolder(parentView: ViewGroup): FilterSelectionApplyViewHolder {
        return FilterSelectionApplyViewHolder(
            ItemFilterSelectionApplyBinding.inflate(
                LayoutInflater.from(parentView.context),
                parentView,
                false
            )
        )
    }

    inner class FilterSelectionApplyViewHolder(private val binding: ItemFilterSelectionApplyBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: FilterSelectionApplyDelegateUiModel) {

            // Listeners are set again on each bind. Neither reads item, so every bound instance
            // behaves the same.
            binding.btnClear.setOnClickListener {
                interactions.onNext(Interaction(3011))
            }

            binding.btnViewResult.setOnClickListener {
                interactions.onNext(Interaction(3010))
            }

        }
    }
}
