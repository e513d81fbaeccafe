package com.symelor.homedelivery.search.view.results

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.interaction.Interaction
import app.menu.R
import app.ui.util.CenterType
import app.ui.util.inflate as inflateFromGroup
import app.ui.util.setRemoteImage
import com.symelor.data.search.model.SearchCategoryUiModel
import e.e.a.b
import h.a.g0.d_2

class CategoryDelegate constructor(
    private val interaction: d_2<Interaction>
) : b<SearchCategoryUiModel, Any, CategoryDelegate.CategoryViewHolder>() {
    /**
     * Returns true only for SearchCategoryUiModel items, so this delegate binds no other row type.
     */
    override fun h(item: Any, items: List<Any>, position: Int) = item is SearchCategoryUiModel
    override fun j(item: SearchCategoryUiModel, holder: CategoryViewHolder, payloads: List<Any>) {
        holder.bind(item, interaction)
    }

    override fun c(parent: ViewGroup) =
        CategoryViewHolder(parent.inflateFromGroup(R.layout.item_list_search_category))

    inner class CategoryViewHolder constructor(containerView: View) : RecyclerView.ViewHolder(containerView) {
        private val categoryImage: ImageView = itemView.findViewById(R.id.ivProductCatImg)
        private val categoryTitle: TextView = itemView.findViewById(R.id.tvCategoryTitle)
        private val categoryDescription: TextView = itemView.findViewById(R.id.tvCategoryDescription)
        private val container: ConstraintLayout = itemView.findViewById(R.id.clSearchCategory)

        // The listener is set again on every bind, so a recycled holder always reports the item it
        // currently shows.
        fun bind(item: SearchCategoryUiModel, interaction: d_2<Interaction>) {
            categoryImage.setRemoteImage(item.image,false,CenterType.INSIDE)
            categoryTitle.setText(item.title)
            categoryDescription.setText(item.description)
            container.setOnClickListener {
                // Code 319 marks a category row; category name rows use 316 and store rows 317.
                interaction.e(Interaction(319, item))
            }
        }
    }
}
