/*
 * Draws a section title row with an optional underlined action link for StoreDetailTitleAction
 * items. Each holder records the link's layout text once at creation, so later binds can restore
 * it. Tapping the link sends the item's interaction type and data into the injected Subject.
 */
package com.symelor.stores.details.view.adapters.items

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.interaction.Interaction
import app.resource.LayoutIds
import app.ui.util.inflate as inflateFromGroup
import app.ui.util.setUnderline
import com.symelor.data.store.model2.StoreDetailTitleAction
import io.reactivex.subjects.Subject
import android.widget.TextView
import app.resource.ViewIds

class StoreTitleDelegate(
    private val clickInteractions: Subject<Interaction>,
) : com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate<StoreDetailTitleAction, Any, StoreTitleDelegate.StoreTitleViewHolder>() {

    override fun isForViewType(item: Any, items: MutableList<Any>, position: Int) =
        item is StoreDetailTitleAction

    override fun onCreateViewHolder(parent: ViewGroup) =
        StoreTitleViewHolder(
            parent.inflateFromGroup(
                LayoutIds.item_store_title_action,
                attachToRoot = false
            )
        )

    override fun onBindViewHolder(
        item: StoreDetailTitleAction,
        vh: StoreTitleViewHolder,
        payloads: List<Any>,
    ) = vh.bind(item)


    /**
     * Inner so that click handlers can reach the delegate's clickInteractions subject.
     */
    inner class StoreTitleViewHolder(containerView: View) : RecyclerView.ViewHolder(containerView) {

        // Read at construction, before any bind calls setText, so it holds the layout's own text.
        // A recycled holder can then drop a previous item's custom label.
        private val defaultActionText: CharSequence =
            containerView.findViewById<TextView>(ViewIds.tvViewAll).text

        fun bind(item: StoreDetailTitleAction) {
            with(itemView) {
                val tvTitle = findViewById<TextView>(ViewIds.tvTitle)
                val tvViewAll = findViewById<TextView>(ViewIds.tvViewAll)
                tvTitle.setText(item.title)
                tvViewAll.visibility =
                    if (item.actionVisibility) View.VISIBLE else View.GONE

                // The underline is applied on every bind, even when the link is gone.
                tvViewAll.setUnderline()
                // -1 means no custom action text, which restores the layout's default text.
                if (item.actionText != -1)
                    tvViewAll.setText(item.actionText)
                else
                    tvViewAll.text = defaultActionText

                // The listener is replaced on each bind, so a tap always reports the item
                // currently shown.
                tvViewAll.setOnClickListener {
                    // A null data value is swapped for Unit, so the emitted Interaction always
                    // carries a non-null payload.
                    clickInteractions.onNext(
                        Interaction(
                            item.interactionType,
                            item.data ?: Unit
                        )
                    )
                }
            }
        }
    }

}
