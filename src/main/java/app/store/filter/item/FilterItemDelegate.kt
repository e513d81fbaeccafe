package app.store.filter.item

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.interaction.Interaction
import app.client.main.R
import app.store.uimodel.StoreFilterParentUiModel
import app.client.main.databinding.ItemStoreFilterItemBinding
import e.e.a.b
import h.a.g0.d_2

class FilterItemDelegate (
    private val interactions: d_2<Interaction>
) : b<StoreFilterParentUiModel, Any, FilterItemDelegate.FilterItemViewHolder>() {

    /**
     * Returns true only for StoreFilterParentUiModel.
     */
    override fun h(item: Any, items: List<Any>, position: Int): Boolean {
        return item is StoreFilterParentUiModel
    }

    override fun j(item: StoreFilterParentUiModel, holder: FilterItemViewHolder, payloads: MutableList<Any>) {
        holder.bind(item)
    }

    override fun c(parent: ViewGroup): FilterItemViewHolder {
        val view = ItemStoreFilterItemBinding.inflate(LayoutInflater.from(parent.context), parent,false)
        return FilterItemViewHolder(view)
    }

   inner class FilterItemViewHolder(
         val binding: ItemStoreFilterItemBinding
    ): RecyclerView.ViewHolder(binding.root){
         fun bind(item: StoreFilterParentUiModel) {
             binding.apply {
                 tvFilterTitle.text = item.categoryName
                 // Visibility and icon follow expanded. The click below only reports 11003 with
                 // the item, so the row changes only after a rebind with updated data.
                 rvFilterItem.isVisible = item.expanded
                 if (item.expanded){
                     expandIcon.setImageDrawable(ContextCompat.getDrawable(binding.root.context,R.drawable.ic_arrow_up_24))
                 }else{
                     expandIcon.setImageDrawable(ContextCompat.getDrawable(binding.root.context,R.drawable.ic_arrow_down))
                 }
                 // A new child adapter is built on every bind because FilterChildAdapter's list
                 // cannot be swapped.
                 rvFilterItem.adapter = FilterChildAdapter(interactions,item.filterObjects)
                 // the title forwards its clicks to the expand icon
                 tvFilterTitle.setOnClickListener {
                     expandIcon.performClick()
                 }
                 expandIcon.setOnClickListener {
                     interactions.e(Interaction(11003,item))
                 }
             }
         }
    }
}
