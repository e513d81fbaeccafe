package app.list.adapters

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import app.core.ui.R
import app.scratchcard.model2.NoteEntity
import app.ui.util.inflate as inflateFromGroup
import e.e.a.b

class NoteDelegate : b<NoteEntity, Any, NoteDelegate.NoteViewHolder>() {

    override fun c(parent: ViewGroup): NoteViewHolder {
        val view = parent.inflateFromGroup(R.layout.item_note)
        return NoteViewHolder(view)
    }

    /**
     * Returns true only for NoteEntity.
     */
    override fun h(item: Any, items: List<Any>, pos: Int): Boolean {
        return item is NoteEntity
    }

    override fun j(item: NoteEntity, holder: NoteViewHolder, payloads: MutableList<Any>) {
        holder.itemView.apply {
            // getText keeps the styled spans of the string resource, which getString would drop.
            findViewById<AppCompatTextView>(R.id.tvNoteText).text = context.getText(item.noteText)
        }
    }

    inner class NoteViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
