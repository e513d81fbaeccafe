/*
 * A plain RecyclerView adapter shows category tiles from a mutable list it owns. submitList swaps
 * the whole contents and redraws, getItemCount reports the list size, and each holder shows the
 * image and description. A tap on a tile pushes Interaction(4001, model) into the shared subject.
 */
package app.shop.category.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.interaction.Interaction
import app.drawable2.DrawableIds
import app.ui.binding2.CategoryItemBinding
import e.h.m.m.e.category.SingleProductCategoryUiModel
import app.ui.util.setRemoteImage
import io.reactivex.subjects.Subject

/**
 * When a list is passed in, the adapter clears and refills that same instance on each submitList.
 */
class CategoryAdapter(
    private val clickInteractions: Subject<Interaction>,
    private val categoryList: MutableList<SingleProductCategoryUiModel> = mutableListOf(),
    ) : RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder>() {

    /**
     * Clears, copies and then redraws every row, with no diffing. An empty newList leaves zero
     * rows.
     */
    fun submitList(newList: List<SingleProductCategoryUiModel>) {
        categoryList.clear()
        categoryList.addAll(newList)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        holder.bind(categoryList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        return CategoryViewHolder(CategoryItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun getItemCount() = categoryList.size

    inner class CategoryViewHolder(private val binding: CategoryItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(categoryItem: SingleProductCategoryUiModel) {
            // The same basket drawable is passed for both fallback arguments.
            binding.categoryIcon.setRemoteImage(
                categoryItem.categoryImage,
                resId = DrawableIds.placeholder_basket,
                placeholderResId = DrawableIds.placeholder_basket
            )
            binding.categoryText.text = categoryItem.categoryDescription
            binding.categoryLayout.setOnClickListener {
                clickInteractions.onNext(Interaction(4001, categoryItem)) }
        }
    }

}
