/*
 * Shows a ProductCategoryGridEntity as a row holding a nested RecyclerView of category tiles.
 * isForViewType selects these entities, and onCreateViewHolder inflates the grid binding. Each
 * holder builds a CategoryAdapter in its init and attaches it once, sharing this delegate's
 * clickInteraction subject, so taps on nested tiles reach the same stream. Binding only passes the
 * entity's categoryList to that adapter's submitList.
 */
package app.shop.category.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.interaction.Interaction
import app.ui.binding2.ShopCategoryGridBinding
import e.h.m.m.e.category.ProductCategoryGridEntity
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import io.reactivex.subjects.Subject

class CategoryCarouselDelegate (
    private val clickInteraction: Subject<Interaction>
) :
    AbsListItemAdapterDelegate<ProductCategoryGridEntity, Any, CategoryCarouselDelegate.CarouselViewHolder>() {
    override fun isForViewType(item: Any, items: MutableList<Any>, position: Int): Boolean {
        return item is ProductCategoryGridEntity
    }

    override fun onCreateViewHolder(parent: ViewGroup): CarouselViewHolder {
        return CarouselViewHolder(ShopCategoryGridBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(
        item: ProductCategoryGridEntity,
        vh: CarouselViewHolder,
        payloads: List<Any>
    ) {
        // Payloads are ignored, so every bind replaces the whole nested list.
        vh.bind(item)
    }

    inner class CarouselViewHolder(binding: ShopCategoryGridBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Each holder makes its own adapter, so every carousel row shows the list from its own
         * bind.
         */
        private val categoryAdapter = CategoryAdapter(clickInteraction)

        /**
         * Attached once when the holder is created, so later binds swap only the data and never
         * the adapter.
         */
        init {
            binding.recyclerView.adapter = categoryAdapter
        }

        fun bind(item: ProductCategoryGridEntity) {
            // submitList copies the entries, so later changes to item.categoryList only show up on
            // the next bind.
            categoryAdapter.submitList(item.categoryList)
        }
    }
}
