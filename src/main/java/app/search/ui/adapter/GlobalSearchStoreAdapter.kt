package app.search.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.interaction.Interaction
import app.modules.home.databinding.ItemGlobalSearchStoreToProductBinding
import search.model.SearchNavigateStoreToProductEntity
import e.e.a.b
import h.a.g0.d_2

class GlobalSearchStoreAdapter(
    private val interaction: d_2<Interaction>
) : b<SearchNavigateStoreToProductEntity, Any, GlobalSearchStoreAdapter.StoreViewHolder>() {
    /**
     * Returns true only for SearchNavigateStoreToProductEntity; other item types are not bound
     * here.
     */
    override fun h(item: Any, items: MutableList<Any>, position: Int): Boolean =
        item is SearchNavigateStoreToProductEntity

    override fun j(
        item: SearchNavigateStoreToProductEntity,
        holder: StoreViewHolder,
        payloads: MutableList<Any>
    ) {
        holder.bind(item)
    }

    override fun c(parent: ViewGroup): StoreViewHolder =
        StoreViewHolder(
            ItemGlobalSearchStoreToProductBinding
                .inflate(LayoutInflater.from(parent.context), parent, false)
        )

    inner class StoreViewHolder(
        private val binding: ItemGlobalSearchStoreToProductBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: SearchNavigateStoreToProductEntity) {
            with(binding) {
                // Reattached on every bind so a recycled holder emits its current entity along
                // with code 12001.
                parentLayout.setOnClickListener {
                    interaction.e(
                        Interaction(
                            12001,
                            item
                        )
                    )
                }
            }
        }
    }
}
