package app.store.filter.item

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.interaction.Interaction
import app.store.uimodel.StoreSearchApplyFilterUiModel
import app.client.main.databinding.ItemStoreFilterAndSortingBinding
import e.e.a.b
import h.a.g0.d_2

class FilterAndSortDelegate(
    private val interactions: d_2<Interaction>

) : b<StoreSearchApplyFilterUiModel, Any, FilterAndSortDelegate.FilterAndSortViewHolder>() {


    /**
     * Returns true only for StoreSearchApplyFilterUiModel; the other delegates test different
     * types.
     */
    override fun h(item: Any, items: List<Any>, position: Int): Boolean {
        return item is StoreSearchApplyFilterUiModel
    }

    override fun j(item: StoreSearchApplyFilterUiModel, holder: FilterAndSortViewHolder, payloads: MutableList<Any>) {
        holder.bind(item)
    }

    override fun c(parent: ViewGroup): FilterAndSortViewHolder {
        val view = ItemStoreFilterAndSortingBinding.inflate(LayoutInflater.from(parent.context), parent,false)
        return FilterAndSortViewHolder(view)
    }

    inner class FilterAndSortViewHolder(
        private val binding: ItemStoreFilterAndSortingBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * No field of item is read; only the two buttons are wired, and their interactions carry
         * no item.
         */
        fun bind(item: StoreSearchApplyFilterUiModel) {
            binding.apply {
                // interaction codes: 11001 for the clear button, 11002 for the view result button
                clearButton.setOnClickListener {
                    interactions.e(Interaction(11001))
                }

                viewResultButton.setOnClickListener {
                    interactions.e(Interaction(11002))
                }
            }
        }
    }
}
