/*
 * Renders a ResultsWithFilterEntity row in an adapter-delegate RecyclerView list. isForViewType
 * claims the item by its type, and onCreateViewHolder inflates the view binding. onBindViewHolder
 * sets the title and the filter button. A filter tap is not handled here; it is pushed as an
 * Interaction onto the subject the owner passes in.
 */
package app.list.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.interaction.Interaction
import app.scratchcard.model2.ResultsWithFilterEntity
import app.ui.binding2.ItemResultsWithFilterBinding
import app.ui.util.gone
import app.ui.util.visible

internal class ResultsWithFilterAdapter(private val clickInteractions: io.reactivex.subjects.Subject<Interaction>) :
    com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate<ResultsWithFilterEntity, Any, ResultsWithFilterAdapter.ResultsWithFilterViewHolder>() {

    override fun isForViewType(
            item: Any,
            items: MutableList<Any>,
            position: Int
    ) = item is ResultsWithFilterEntity

    override fun onBindViewHolder(
            item: ResultsWithFilterEntity,
            holder: ResultsWithFilterViewHolder,
            payloads: MutableList<Any>
    ) {
        holder.binding.tvTitle.text = item.titleTextString
        // Both branches set visibility because holders are reused, so a recycled row must not keep
        // the button state of an earlier item.
        if (item.isShowFilter) {
            holder.binding.btnFilter.visible()
        } else {
            holder.binding.btnFilter.gone()
        }
        // The listener is replaced on each bind and ignores the item, so every row emits the same
        // Interaction code 3013.
        holder.binding.btnFilter.setOnClickListener {
            // Filter button clicked
            clickInteractions.onNext(Interaction(3013))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup) =
            ResultsWithFilterViewHolder(
                    ItemResultsWithFilterBinding.inflate(
                            LayoutInflater.from(parent.context), parent, false
                    )
            )

    inner class ResultsWithFilterViewHolder(val binding: ItemResultsWithFilterBinding) :
            RecyclerView.ViewHolder(binding.root)
}
