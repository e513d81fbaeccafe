/*
 * Lists the options of one filter section as chips, from a fixed list given at construction. Each
 * chip's text color and background follow isSelected. A tap sends Interaction code 3006 with that
 * option on the shared subject. The adapter never changes selection itself, so a new look needs a
 * new adapter with new data.
 */
package app.filter.selection.item

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.ColorIds
import app.drawable2.DrawableIds
import app.interaction.Interaction
import app.ui.binding2.ItemFilterSelectionBinding
import com.symelor.data.search.filter.FilterSelectionItemUiModel
import io.reactivex.subjects.Subject

class FilterItemAdapter(
    private val interactions: Subject<Interaction>,
    private val dataSet: List<FilterSelectionItemUiModel>,
) : RecyclerView.Adapter<FilterItemAdapter.FilterItemViewHolder>() {


    override fun onBindViewHolder(holder: FilterItemViewHolder, position: Int) {
        // RecyclerView passes positions below getItemCount, which is dataSet.size, so the index
        // stays in range.
        holder.bind(dataSet[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterItemViewHolder {
        return FilterItemViewHolder(
            ItemFilterSelectionBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return dataSet.size
    }

    inner class FilterItemViewHolder(
        private val binding: ItemFilterSelectionBinding,
    ) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Read through the root view on each access, so it matches the context the row was
         * inflated with.
         */
        private val context: Context get() = binding.root.context

        fun bind(filterItem: FilterSelectionItemUiModel) {

            binding.filterText.text = filterItem.displayText
            // Both branches set color and background, so a recycled holder never keeps the look of
            // a previously bound option.
            if (filterItem.isSelected) {
                binding.filterText.setTextColor(
                    ContextCompat.getColor(
                        context, ColorIds.colorPrimary
                    )
                )
                binding.filterText.background = ContextCompat.getDrawable(
                    context, DrawableIds.rounded_border_color_primary_10_filled_medium_radius
                )
            } else {

                binding.filterText.setTextColor(
                    ContextCompat.getColor(
                        context, ColorIds.black
                    )
                )
                binding.filterText.background = ContextCompat.getDrawable(
                    context, DrawableIds.rounded_border_grey_filled_medium_radius
                )
            }

            // Captures this bind's filterItem; rebinding replaces the listener, so the click
            // reports the option now shown.
            binding.filterText.setOnClickListener {
                interactions.onNext(
                    Interaction(3006, filterItem)
                )
            }


        }
    }
}
