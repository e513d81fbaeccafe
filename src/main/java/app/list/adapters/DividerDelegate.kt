/*
 * Draws DividerEntity rows: the delegate inflates a divider layout, and the holder sizes and
 * colours it for each item. Height, colours and the optional horizontal inset all come from
 * resource ids on the entity, so one layout serves dividers of different thickness and indent.
 */
package app.list.adapters

import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.core.ui.R
import app.scratchcard.model2.DividerEntity
import app.ui.util.inflate as inflateFromGroup
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate

class DividerDelegate : AbsListItemAdapterDelegate<DividerEntity, Any, DividerDelegate.DividerViewHolder>() {

    public override fun isForViewType(item: Any, items: MutableList<Any>, position: Int): Boolean {
        return item is DividerEntity
    }

    override fun onBindViewHolder(item: DividerEntity, vh: DividerViewHolder, payloads: MutableList<Any>) {
        vh.bind(item)
    }

    public override fun onCreateViewHolder(parent: ViewGroup): DividerViewHolder {
        return with(parent.inflateFromGroup(R.layout.item_divider, false)) {
            DividerViewHolder(this)
        }
    }

    class DividerViewHolder(containerView: View) : RecyclerView.ViewHolder(containerView) {
        fun bind(item: DividerEntity) = with(itemView) {
            val params = layoutParams

            // The existing layout params are changed in place, setting the row height to the
            // entity's dimension resource converted to pixels.
            params.apply {
                height = context.resources.getDimensionPixelSize(item.height)
            }

            // The row background and the inner vDivider line are coloured separately, so the line
            // can differ from its surroundings.
            setBackgroundColor(ContextCompat.getColor(itemView.context, item.backgroundColor))

            val dividerView = itemView.findViewById<View>(R.id.vDivider)
                dividerView.setBackgroundColor(ContextCompat.getColor(dividerView.context, item.dividerColor))

            // -1 means no inset. Padding is then reset to 0, so a recycled holder does not keep a
            // previous item's side margin. Top and bottom padding are left as they are in both
            // branches.
            if (item.marginRes != -1) {
                val margin = dividerView.context.resources.getDimensionPixelOffset(item.marginRes)
                setPadding(margin, paddingTop, margin, paddingBottom)
            } else {
                setPadding(0, paddingTop, 0, paddingBottom)
            }
        }
    }
}
