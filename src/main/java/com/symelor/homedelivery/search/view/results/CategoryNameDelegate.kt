/*
 * Draws category-name rows through a generated view binding instead of findViewById lookups, and
 * sends taps to the shared interaction subject. Creation inflates the binding with attachToRoot
 * false, because RecyclerView attaches item views itself. Binding fills the image, the title and a
 * product-count line, then wires the click.
 */
package com.symelor.homedelivery.search.view.results

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.interaction.Interaction
import app.ui.binding2.SearchCategoryNameBinding
import app.ui.util.CenterType
import app.ui.util.setRemoteImage
import com.symelor.data.search.model.SearchCategoryNameUiModel
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import io.reactivex.subjects.Subject

class CategoryNameDelegate constructor(
    private val interaction: Subject<Interaction>
) : AbsListItemAdapterDelegate<SearchCategoryNameUiModel, Any, CategoryNameDelegate.CategoryNameViewHolder>() {
    override fun isForViewType(item: Any, items: MutableList<Any>, position: Int) = item is SearchCategoryNameUiModel
    override fun onBindViewHolder(item: SearchCategoryNameUiModel, holder: CategoryNameViewHolder, payloads: MutableList<Any>) {
        holder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup) =
        CategoryNameViewHolder(
            SearchCategoryNameBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )


    /**
     * This is an inner class so the holder can read the delegate's interaction subject directly,
     * which is why bind takes only the item.
     */
    inner class CategoryNameViewHolder(private val binding: SearchCategoryNameBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: SearchCategoryNameUiModel) {
            binding.ivCategoryNameImg.setRemoteImage(item.image, false,CenterType.INSIDE)
            binding.tvCategoryNameTitle.setText(item.title)
            // The count is shown as plain text. For example, a count of 12 reads "12 products".
            binding.tvCategoryNameDescription.setText("${item.count} products")
            binding.categoryRoot.setOnClickListener {
                // Code 316 tells this tap apart from the category row's 319, since both travel on
                // the same subject.
                interaction.onNext(Interaction(316, item))
            }
        }
    }
}
