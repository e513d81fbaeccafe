/*
 * Renders SpaceEntity items as plain spacer rows whose height and background color come from
 * resource ids on the item. It sets no text and emits no interactions.
 */
package app.list.adapters

import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.drawable2.LayoutIds
import app.scratchcard.model2.SpaceEntity
import app.ui.util.inflate as inflateFromGroup

internal class SpaceAdapter :
    com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate<SpaceEntity, Any, SpaceAdapter.SpaceViewHolder>() {

    override fun isForViewType(item: Any, items: MutableList<Any>, position: Int) =
        item is SpaceEntity

    override fun onBindViewHolder(item: SpaceEntity, viewHolder: SpaceViewHolder, payloads: MutableList<Any>) {
        viewHolder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup) =
        SpaceViewHolder(
            parent.inflateFromGroup(
                LayoutIds.item_space
            )
        )

    class SpaceViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(item: SpaceEntity) {
            // The dimension resource is converted to whole pixels and written into the
            // layoutParams already on itemView, so itemView must have params by the time it is
            // bound.
            itemView.layoutParams.height =
                itemView.context.resources.getDimensionPixelSize(item.height)
            // The background is reset on every bind, so a reused spacer never keeps an earlier
            // item's color.
            itemView.setBackgroundColor(
                ContextCompat.getColor(
                    itemView.context,
                    item.backgroundColor
                )
            )
        }
    }
}
