/*
 * Renders category search results and reports taps on them. The adapter picks this delegate
 * through isForViewType. onCreateViewHolder inflates the category layout once per holder, and
 * onBindViewHolder passes each item and the shared interaction subject to the holder's bind.
 * Tapping the row container pushes an Interaction with code 319 and the bound item into the
 * subject, and its subscribers decide what happens next.
 */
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
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import io.reactivex.subjects.Subject

class CategoryDelegate constructor(
    private val interaction: Subject<Interaction>
) : AbsListItemAdapterDelegate<SearchCategoryUiModel, Any, CategoryDelegate.CategoryViewHolder>() {
    /**
     * Only SearchCategoryUiModel items match here. Every other item is left to the other delegates
     * registered in the same manager.
     */
    override fun isForViewType(item: Any, items: MutableList<Any>, position: Int) = item is SearchCategoryUiModel
    override fun onBindViewHolder(item: SearchCategoryUiModel, holder: CategoryViewHolder, payloads: MutableList<Any>) {
        holder.bind(item, interaction)
    }

    override fun onCreateViewHolder(parent: ViewGroup) =
        CategoryViewHolder(parent.inflateFromGroup(R.layout.item_list_search_category))

    inner class CategoryViewHolder constructor(containerView: View) : RecyclerView.ViewHolder(containerView) {
        // These views are looked up once, when the holder is created, so bind only sets content
        // and never searches the view tree again.
        private val categoryImage: ImageView = itemView.findViewById(R.id.ivProductCatImg)
        private val categoryTitle: TextView = itemView.findViewById(R.id.tvCategoryTitle)
        private val categoryDescription: TextView = itemView.findViewById(R.id.tvCategoryDescription)
        private val container: ConstraintLayout = itemView.findViewById(R.id.clSearchCategory)

        fun bind(item: SearchCategoryUiModel, interaction: Subject<Interaction>) {
            categoryImage.setRemoteImage(item.image,false,CenterType.INSIDE)
            categoryTitle.setText(item.title)
            categoryDescription.setText(item.description)
            // The listener is replaced on every bind, so a recycled holder emits the item it shows
            // now rather than one it showed before.
            container.setOnClickListener {
                interaction.onNext(Interaction(319, item))
            }
        }
    }
}
