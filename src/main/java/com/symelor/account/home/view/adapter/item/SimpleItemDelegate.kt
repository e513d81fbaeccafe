/*
 * Draws a plain title row for a MemberTitleEntity, using a single-text-view list layout whose view
 * is found by id rather than through view binding. Each bind sets the title, black text on a white
 * background, and a click listener that publishes the entity's type together with the entity
 * itself.
 */
package com.symelor.account.home.view.adapter.item

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.account.ColorResources
import app.account.LayoutRes
import app.account.ViewIds
import app.interaction.Interaction
import app.ui.util.inflate as inflateFromGroup
import com.symelor.account.home.view.entity.MemberTitleEntity
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import io.reactivex.subjects.Subject

class SimpleItemDelegate(private val clickInteractions: Subject<Interaction>) :
    AbsListItemAdapterDelegate<MemberTitleEntity, Any, SimpleItemDelegate.SimpleItemViewHolder>() {
    override fun isForViewType(item: Any, items: MutableList<Any>, position: Int): Boolean =
        item is MemberTitleEntity

    override fun onCreateViewHolder(parent: ViewGroup): SimpleItemViewHolder {
        return SimpleItemViewHolder(parent.inflateFromGroup(LayoutRes.simple_list_item_1))
    }

    override fun onBindViewHolder(
        item: MemberTitleEntity,
        viewHolder: SimpleItemViewHolder,
        payloads: MutableList<Any>
    ) {
        viewHolder.bind(item)
    }

    inner class SimpleItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(item: MemberTitleEntity) {
            with(itemView) {
                // The lookup is nullable: if the layout has no view with that id, the text and its
                // colour are skipped, but the background and click listener are still set.
                findViewById<TextView?>(ViewIds.text1)?.apply {
                    text = context.getString(item.title)
                    setTextColor(ContextCompat.getColor(context, ColorResources.text_black))
                }
                setBackgroundColor(ContextCompat.getColor(context, ColorResources.white))

                setOnClickListener {
                    // Unlike MemberOptionDelegate, there is no mapping from -1 to 404 here; the
                    // type is sent unchanged, -1 included.
                    clickInteractions.onNext(Interaction(item.type, item))
                }
            }
        }
    }
}
