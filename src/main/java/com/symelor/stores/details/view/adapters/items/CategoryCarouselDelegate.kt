/*
 * Renders a StoreDetailCategory row as a nested horizontal list of categories for the delegation
 * adapter. Every holder attaches the same lazily created SingleCategoryAdapter, and binding a row
 * pushes that row's catList into it. Because all rows share that adapter, the most recent bind
 * decides what each visible carousel shows.
 */
package com.symelor.stores.details.view.adapters.items

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.interaction.Interaction
import app.store.binding.ItemCategoryStoreDetailsBinding
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import com.symelor.data.store.model2.StoreDetailCategory
import io.reactivex.subjects.Subject

class CategoryCarouselDelegate(
    private val clickInteraction: Subject<Interaction>
) : AbsListItemAdapterDelegate<StoreDetailCategory, Any, CategoryCarouselDelegate.CarouselViewHolder>()  {

    // One adapter instance shared by every carousel row
    private val adapter by lazy {
        SingleCategoryAdapter(clickInteraction)
    }

    inner class CarouselViewHolder(binding: ItemCategoryStoreDetailsBinding)
        : RecyclerView.ViewHolder(binding.root) {

        init {
            // Attached once per holder at creation, so rebinding only swaps data and never creates
            // a new inner adapter.
            binding.list.adapter = adapter
        }

        fun bind(item: StoreDetailCategory) {
            adapter.replaceCategories(item.catList)
        }
    }

    /**
     * Claims an item purely by type; the list and position are not consulted.
     */
    override fun isForViewType(item: Any, items: MutableList<Any>, position: Int): Boolean {
        return item is StoreDetailCategory
    }

    override fun onCreateViewHolder(parent: ViewGroup): CarouselViewHolder {
        return CarouselViewHolder(
            ItemCategoryStoreDetailsBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false
            )
        )
    }

    override fun onBindViewHolder(
        item: StoreDetailCategory,
        vh: CarouselViewHolder,
        payloads: List<Any>
    ) {
        // Payloads are ignored, so partial updates still run a full replaceCategories with its
        // complete notify.
        vh.bind(item)
    }

}
