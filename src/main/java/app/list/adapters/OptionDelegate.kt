package app.list.adapters

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import app.interaction.Interaction
import app.core.ui.R
import app.scratchcard.model2.OptionEntity
import app.ui.util.inflate as inflateFromGroup
import app.ui.util.changeColor as tintImageView
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate

class OptionDelegate(
        /**
         * The subject that wraps the calls of all the clicks of any item of the list.
         *
         * Whenever the user clicks any item of the list, the associated [Interaction.type] should be sent
         * trough this [clickInteractions] `subject`.
         */
        private val clickInteractions: io.reactivex.subjects.PublishSubject<Interaction>) : AbsListItemAdapterDelegate<OptionEntity, Any, OptionDelegate.OptionViewHolder>() {

    /**
     * Returns true only for OptionEntity.
     */
    override fun isForViewType(item: Any, items: MutableList<Any>, pos: Int): Boolean {
        return item is OptionEntity
    }

    override fun onBindViewHolder(item: OptionEntity, viewHolder: OptionViewHolder, payloads: MutableList<Any>) =
            viewHolder.bind(item)

    override fun onCreateViewHolder(parent: ViewGroup): OptionViewHolder {
        val view = parent.inflateFromGroup(R.layout.item_option)
        return OptionViewHolder(view)
    }

    /**
     * The [RecyclerView.ViewHolder] implementation for [OptionEntity] items
     */
    inner class OptionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(item: OptionEntity) = with(itemView) {
            findViewById<AppCompatImageView>(R.id.apivOption).setImageResource(item.icon)

            // The tint is applied after the icon is set, so it colours this icon.
            findViewById<AppCompatImageView>(R.id.apivOption)
                    .tintImageView(item.iconColor)

            findViewById<AppCompatTextView>(R.id.tvOption)
                    .text = context.getString(item.title)

            // The whole row takes the click, not just the icon or text.
            setOnClickListener {
                // A type of -1 is sent as 404; every other type passes through unchanged. The
                // entity is sent along with it.
                val interactionType = if (item.type == -1) 404 else item.type
                clickInteractions.onNext(Interaction(interactionType, item))
            }
        }
    }
}
