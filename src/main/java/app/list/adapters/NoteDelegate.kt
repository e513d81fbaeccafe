/*
 * Displays NoteEntity rows as a single text view. The text is read from the string resource id in
 * noteText on every bind; the holder caches nothing.
 */
package app.list.adapters

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import app.core.ui.R
import app.scratchcard.model2.NoteEntity
import app.ui.util.inflate as inflateFromGroup
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate

class NoteDelegate : AbsListItemAdapterDelegate<NoteEntity, Any, NoteDelegate.NoteViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup): NoteViewHolder {
        val view = parent.inflateFromGroup(R.layout.item_note)
        return NoteViewHolder(view)
    }

    override fun isForViewType(item: Any, items: MutableList<Any>, pos: Int): Boolean {
        return item is NoteEntity
    }

    override fun onBindViewHolder(item: NoteEntity, holder: NoteViewHolder, payloads: MutableList<Any>) {
        holder.itemView.apply {
            // getText rather than getString keeps any styling spans in the resource, such as bold
            // or italic runs, in the displayed text.
            findViewById<AppCompatTextView>(R.id.tvNoteText).text = context.getText(item.noteText)
        }
    }

    inner class NoteViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
