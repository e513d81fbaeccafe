/*
 * Renders one StoreCategoryUiModel row with its image and name, highlighting the row whose
 * isSelectedCategory flag is set. A tap emits code 601 with the row's model on the shared subject,
 * and the owning adapter hands that subject to its subscribers.
 */
package com.symelor.stores.storeCategory.view.adapter.delegate

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.interaction.Interaction
import app.store.binding.StoreCategoryItemBinding
import app.shop.ui.ColorIds
import app.drawable2.DrawableIds
import app.store.uimodel.StoreCategoryUiModel
import com.squareup.picasso.Picasso
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import io.reactivex.subjects.Subject

class CategoryDelegate(private val interaction: Subject<Interaction>) :

        AbsListItemAdapterDelegate<StoreCategoryUiModel, Any, CategoryDelegate.CategoryViewHolder>() {
    /**
     * Claims only StoreCategoryUiModel items in the adapter's mixed Any list.
     */
    override fun isForViewType(item: Any, items: MutableList<Any>, position: Int) = item is StoreCategoryUiModel

    override fun onCreateViewHolder(parent: ViewGroup): CategoryViewHolder {
        val itemView =
                StoreCategoryItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)


        return CategoryViewHolder(itemView)
    }

    override fun onBindViewHolder(
            item: StoreCategoryUiModel,
            viewHolder: CategoryViewHolder,
            payloads: MutableList<Any>
    ) {
        viewHolder.bind(item)
    }

    /**
     * Inner, so that each holder reaches the delegate's interaction subject.
     */
    inner class CategoryViewHolder(private val binding: StoreCategoryItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(categoryUiiModel: StoreCategoryUiModel) {

            // Uses the same transparent box as both placeholder and error image, so a recycled row
            // shows a blank square instead of the previous category's image until the load ends.
            val picasso = Picasso.get().load(categoryUiiModel.categoryImage)
            picasso.placeholder(DrawableIds.transparent_box)
            picasso.error(DrawableIds.transparent_box)
            picasso.into(binding.ivCategoryImage)

            binding.tvCategoryName.text = categoryUiiModel.categoryName

            binding.vSelected.visibility =
                    if (categoryUiiModel.isSelectedCategory) View.VISIBLE else View.GONE

            // Both branches set the colour and the typeface because holders are recycled. Without
            // the else branch, a row once bound as selected would stay black and bold for an
            // unselected category.
            if (categoryUiiModel.isSelectedCategory) {
                binding.tvCategoryName.setTextColor(
                        ContextCompat.getColor(
                                binding.root.context,
                                ColorIds.black
                        )
                )
                binding.tvCategoryName.setTypeface(null, Typeface.BOLD)

            } else {
                binding.tvCategoryName.setTextColor(
                        ContextCompat.getColor(
                                binding.root.context,
                                ColorIds.black_48
                        )
                )
                binding.tvCategoryName.setTypeface(null, Typeface.NORMAL)
            }

            // 601: category tapped
            binding.root.setOnClickListener {
                // The listener is set again on each bind, so it always carries the model currently
                // bound to this row.
                interaction.onNext(Interaction(601, categoryUiiModel))
            }
        }
    }


}
