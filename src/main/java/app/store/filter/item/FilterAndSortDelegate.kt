/*
 * Renders the row with the clear and view-result buttons for a StoreSearchApplyFilterUiModel item,
 * and turns their clicks into Interaction events with no payload on the shared subject.
 */
package app.store.filter.item

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.interaction.Interaction
import app.store.uimodel.StoreSearchApplyFilterUiModel
import app.ui.binding2.StoreFilterSortApplyBinding
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import io.reactivex.subjects.Subject

class FilterAndSortDelegate(
    private val interactions: Subject<Interaction>

) : AbsListItemAdapterDelegate<StoreSearchApplyFilterUiModel, Any, FilterAndSortDelegate.FilterAndSortViewHolder>() {


    /**
     * Only StoreSearchApplyFilterUiModel items come to this delegate; the adapter's other
     * delegates handle all other items.
     */
    override fun isForViewType(item: Any, items: List<Any>, position: Int): Boolean {
        return item is StoreSearchApplyFilterUiModel
    }

    /**
     * Payloads are ignored, so any change rebinds the whole row.
     */
    override fun onBindViewHolder(item: StoreSearchApplyFilterUiModel, holder: FilterAndSortViewHolder, payloads: MutableList<Any>) {
        holder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup): FilterAndSortViewHolder {
        val view = StoreFilterSortApplyBinding.inflate(LayoutInflater.from(parent.context), parent,false)
        return FilterAndSortViewHolder(view)
    }

    inner class FilterAndSortViewHolder(
        private val binding: StoreFilterSortApplyBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * The model's fields are never read, and bind only attaches listeners. Setting them again
         * on each bind replaces the listeners left by whatever row a recycled holder showed
         * before.
         */
        fun bind(item: StoreSearchApplyFilterUiModel) {
            binding.apply {
                // interaction codes: 11001 for the clear button, 11002 for the view result button
                btnClear.setOnClickListener {
                    interactions.onNext(Interaction(11001))
                }

                btnViewResult.setOnClickListener {
                    interactions.onNext(Interaction(11002))
                }
            }
        }
    }
}
