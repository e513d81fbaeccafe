/*
 * Lists store categories as tiles, each showing an image and a display name, and emits a 310
 * interaction carrying the tapped category model. The list is held in categoryList and is changed
 * only by replaceCategories, which replaces its contents and triggers a full rebind. With the
 * default argument, the adapter starts out empty and shows no rows until categories are supplied.
 */
package com.symelor.stores.details.view.adapters.items

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.interaction.Interaction
import app.store.binding.SingleCategoryStoreBinding
import com.common.ui.R
import app.ui.util.setRemoteImage
import com.symelor.data.downtime.DeliveryStoreCategoryUiModel
import io.reactivex.subjects.Subject

class SingleCategoryAdapter(
    private val clickInteractions: Subject<Interaction>,
    private val categoryList: MutableList<DeliveryStoreCategoryUiModel> = ArrayList()
): RecyclerView.Adapter<SingleCategoryAdapter.CategoryViewHolder>() {
    inner class CategoryViewHolder(
        private val binding: SingleCategoryStoreBinding
    ): RecyclerView.ViewHolder(binding.root) {
        fun bind(categoryItem: DeliveryStoreCategoryUiModel) {
            // The basket placeholder is passed both as resId and as placeholderResId.
            binding.ivCategory.setRemoteImage(categoryItem.image, resId = R.drawable.placeholder_basket, placeholderResId = R.drawable.placeholder_basket)
            binding.tvCategory.text = categoryItem.displayName
            binding.container.setOnClickListener {
                // The category object itself is sent rather than its position, so the interaction
                // stays correct even if the list is replaced before the subscriber handles it.
                clickInteractions.onNext(Interaction(310, categoryItem))
            }
        }
    }
    /**
     * Clears first and then copies the elements of newList, so the adapter does not keep a
     * reference to the caller's list. An empty newList leaves no rows.
     */
    fun replaceCategories(newList: List<DeliveryStoreCategoryUiModel>) {
        categoryList.clear()
        categoryList.addAll(newList)

        notifyDataSetChanged()

    }

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        holder.bind(categoryList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        return CategoryViewHolder(
            SingleCategoryStoreBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun getItemCount(): Int {
        return categoryList.size
    }
}
