/*
 * Renders CenterOptionEntity rows in a delegation-based RecyclerView list. The delegate claims
 * items by type and inflates a view binding for each holder. On bind it sets the title text and
 * colour, and wires a click that pushes an Interaction built from the item's interaction value
 * into the shared subject.
 */
package app.list.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.interaction.Interaction
import app.core.ui.R
import app.ui.binding2.CenterOptionBinding
import app.scratchcard.model2.CenterOptionEntity
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import io.reactivex.subjects.Subject

class CenterOptionDelegate(private val interaction: Subject<Interaction>) :
        AbsListItemAdapterDelegate<CenterOptionEntity, Any, CenterOptionDelegate.CenterOptionViewHolder>() {

    override fun isForViewType(item: Any, items: MutableList<Any>, position: Int): Boolean {
        return item is CenterOptionEntity
    }

    override fun onBindViewHolder(item: CenterOptionEntity, vh: CenterOptionViewHolder, payloads: MutableList<Any>) {
        val binding = vh.binding
        with(binding) {
            // -1 means no colour was given, and the default black title colour resource is used;
            // any other value is read as a colour resource id.
            if (item.textColour != -1) {
                tvTitle.setTextColor(ContextCompat.getColor(root.context, item.textColour))
            } else {
                tvTitle.setTextColor(ContextCompat.getColor(root.context, R.color.checkout_title_black))
            }
            tvTitle.setText(item.titleText)
            // The listener is replaced on every bind, so a recycled holder emits the current
            // item's interaction rather than an earlier one's.
            container.setOnClickListener {
                interaction.onNext(Interaction(item.interaction))
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup): CenterOptionViewHolder {
        val binding = CenterOptionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CenterOptionViewHolder(binding)
    }

    class CenterOptionViewHolder(val binding: CenterOptionBinding) : RecyclerView.ViewHolder(binding.root)
}
