/*
 * Binds ViewAllEntity rows whose only behavior is a click. Tapping anywhere on the row emits an
 * Interaction built from the item's interaction code and data. No view content is set per item,
 * because the inflated item_view_all layout is static.
 */
package app.list.adapters

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.drawable2.LayoutIds
import app.interaction.Interaction
import app.scratchcard.model2.ViewAllEntity
import app.ui.util.inflate as inflateFromGroup

internal class ViewAllAdapter(private val interactions: io.reactivex.subjects.Subject<Interaction>) :
    com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate<ViewAllEntity, Any, ViewAllAdapter.ViewAllViewHolder>() {

    override fun isForViewType(
        item: Any,
        items: MutableList<Any>,
        position: Int
    ) = item is ViewAllEntity

    override fun onBindViewHolder(
        item: ViewAllEntity,
        holder: ViewAllViewHolder,
        payloads: MutableList<Any>
    ) {
        // The listener captures the current item and is replaced on each bind, so a recycled
        // holder reports the item it now shows.
        holder.itemView.setOnClickListener {
            interactions.onNext(Interaction(item.interaction, item.data))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup) =
        ViewAllViewHolder(
            parent.inflateFromGroup(
                LayoutIds.item_view_all
            )
        )

    inner class ViewAllViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
