/*
 * Lists the sort options of one sorting group as chips, colors each one by whether it is applied,
 * and sends taps on the shared subject with the tapped model. Its data is fixed at construction,
 * so SortingItemDelegate builds a new instance on each bind.
 */
package app.store.filter.item

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.content.ContextCompat.getColor
import androidx.recyclerview.widget.RecyclerView
import app.interaction.Interaction
import app.client.main.R
import app.store.uimodel.StoreSortingUiModel
import app.ui.binding2.StoreSortingChildItemBinding
import io.reactivex.subjects.Subject

class SortingChildAdapter (
    private val interactions: Subject<Interaction>,
    private val dataSet: List<StoreSortingUiModel>
) : RecyclerView.Adapter<SortingChildAdapter.SortingChildViewHolder>() {

    /**
     * dataSet[position] is in range because getItemCount reports dataSet.size to RecyclerView.
     */
    override fun onBindViewHolder(holder: SortingChildViewHolder, position: Int) {
        holder.bind(dataSet[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SortingChildViewHolder {
        val view = StoreSortingChildItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SortingChildViewHolder(view)
    }

    override fun getItemCount(): Int {
        return dataSet.size
    }

    inner class SortingChildViewHolder(private val binding: StoreSortingChildItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: StoreSortingUiModel) {
            binding.apply {
                sortingText.text = item.sortingName
                // Both branches reset the color and the background, since a recycled holder may
                // still show the previous option's style. An applied option gets primary text on
                // the primary-colored rounded drawable, and any other option gets black text on
                // grey.
                if (item.isApplied) {
                    sortingText.setTextColor(getColor(binding.root.context, R.color.colorPrimary))
                    sortingText.background = ContextCompat.getDrawable(binding.root.context,R.drawable.rounded_border_color_primary_10_filled_medium_radius)

                } else {
                    sortingText.setTextColor(getColor(binding.root.context, R.color.black))
                    sortingText.background = ContextCompat.getDrawable(binding.root.context, R.drawable.rounded_border_grey_filled_medium_radius)
                }

                // 11008 for an applied sorting, 11007 for one not applied yet
                sortingText.setOnClickListener {
                    // The code chosen depends on isApplied as it is at tap time, on the model
                    // captured at bind.
                    if (item.isApplied) {
                        interactions.onNext(Interaction(11008, item))
                    } else {
                        interactions.onNext(Interaction(11007, item))
                    }
                }
            }
        }
    }
}
