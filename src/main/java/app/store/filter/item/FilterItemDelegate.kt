/*
 * Renders one filter category as a title, an expand arrow and a nested list of its options, and
 * shows the list only when the model says it is expanded. Taps on the arrow or the title emit code
 * 11003 with the category model. Nothing here changes expanded, so the row changes only when the
 * adapter gets new items and rebinds.
 */
package app.store.filter.item

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.interaction.Interaction
import app.client.main.R
import app.store.uimodel.StoreFilterParentUiModel
import app.ui.binding2.StoreFilterItemBinding
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import io.reactivex.subjects.Subject

class FilterItemDelegate (
    private val interactions: Subject<Interaction>
) : AbsListItemAdapterDelegate<StoreFilterParentUiModel, Any, FilterItemDelegate.FilterItemViewHolder>() {

    override fun isForViewType(item: Any, items: List<Any>, position: Int): Boolean {
        return item is StoreFilterParentUiModel
    }

    override fun onBindViewHolder(item: StoreFilterParentUiModel, holder: FilterItemViewHolder, payloads: MutableList<Any>) {
        holder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup): FilterItemViewHolder {
        val view = StoreFilterItemBinding.inflate(LayoutInflater.from(parent.context), parent,false)
        return FilterItemViewHolder(view)
    }

   inner class FilterItemViewHolder(
         val binding: StoreFilterItemBinding
    ): RecyclerView.ViewHolder(binding.root){
         fun bind(item: StoreFilterParentUiModel) {
             binding.apply {
                 tvFilterTitle.text = item.filterCategoryName
                 // Visibility and the arrow icon follow the same flag, so a collapsed row shows
                 // the down arrow and hides its options.
                 rvFilterItem.isVisible = item.expanded
                 if (item.expanded){
                     ivExpand.setImageDrawable(ContextCompat.getDrawable(binding.root.context,R.drawable.ic_arrow_up_24))
                 }else{
                     ivExpand.setImageDrawable(ContextCompat.getDrawable(binding.root.context,R.drawable.ic_arrow_down))
                 }
                 // A new child adapter is built on every bind and gets the same subject, so option
                 // taps reach the stream that the parent adapter exposes.
                 rvFilterItem.adapter = FilterChildAdapter(interactions,item.filterObjects)
                 // the title forwards its clicks to the expand icon
                 tvFilterTitle.setOnClickListener {
                     // performClick runs the icon's listener, so both views emit the identical
                     // event.
                     ivExpand.performClick()
                 }
                 ivExpand.setOnClickListener {
                     interactions.onNext(Interaction(11003,item))
                 }
             }
         }
    }
}
