/*
 * Renders LoadMoreEntity rows as a single load-more button whose caption comes from a string
 * resource. Tapping it publishes an Interaction carrying the entity's type and the entity itself
 * to the PublishSubject given at construction. The holder is a nested class, not an inner one, so
 * the delegate hands it that subject at bind time.
 */
package app.list.adapters

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import app.interaction.Interaction
import app.core.ui.R
import app.scratchcard.model2.LoadMoreEntity
import app.ui.util.inflate as inflateFromGroup
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate

/**
 * A delegate for the button displaying "show more" option for the variable long lists
 */

class ShowMoreDelegate(private val clickInteractions: io.reactivex.subjects.PublishSubject<Interaction>) : AbsListItemAdapterDelegate<LoadMoreEntity, Any, ShowMoreDelegate.ShowMoreViewHolder>() {

    public override fun isForViewType(item: Any, items: MutableList<Any>, position: Int) = item is LoadMoreEntity

    override fun onBindViewHolder(item: LoadMoreEntity, vh: ShowMoreViewHolder, payloads: MutableList<Any>) = vh.bind(item, clickInteractions)

    public override fun onCreateViewHolder(parent: ViewGroup): ShowMoreViewHolder {
        val view = parent.inflateFromGroup(R.layout.item_show_more, false)
        return ShowMoreViewHolder(view)
    }

    class ShowMoreViewHolder(containerView: View) : RecyclerView.ViewHolder(containerView) {
        fun bind(item: LoadMoreEntity, clickSubject: io.reactivex.subjects.PublishSubject<Interaction>) = with(itemView.findViewById<AppCompatTextView>(R.id.btnLoadMore)) {
            text = context.getString(item.caption)
            setOnClickListener {
                // Passing the entity along with its type lets subscribers read more than the type
                // alone.
                clickSubject.onNext(Interaction(item.type, item))
            }
        }
    }
}
