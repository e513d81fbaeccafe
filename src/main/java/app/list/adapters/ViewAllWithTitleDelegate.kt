/*
 * Binds a section header row from NewTitleViewAllEntity: a background, an optional leading icon, a
 * title, an optional subtitle, an item count and a view-all link whose click publishes the
 * entity's view-all interaction. Most fields use -1 as not set, falling back to a default colour,
 * to plain string fields, or to hiding the view. Several branches set visibility as well as
 * content, so a recycled holder does not carry over a previous header's state.
 */
package app.list.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.interaction.Interaction
import app.core.ui.R
import app.ui.binding2.ItemViewAllWithTitleBinding
import app.scratchcard.model2.NewTitleViewAllEntity
import app.ui.util.gone
import app.ui.util.visible
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import io.reactivex.subjects.Subject

class ViewAllWithTitleDelegate(private val interaction: Subject<Interaction>) :
        AbsListItemAdapterDelegate<NewTitleViewAllEntity, Any, ViewAllWithTitleDelegate.ViewAllWithTitleViewHolder>() {

    override fun isForViewType(item: Any, items: MutableList<Any>, position: Int): Boolean {
        return item is NewTitleViewAllEntity
    }

    override fun onBindViewHolder(item: NewTitleViewAllEntity, vh: ViewAllWithTitleViewHolder, payloads: MutableList<Any>) {
        with(vh.binding) {
            if (item.bgColour != -1)
                root.setBackgroundColor(ContextCompat.getColor(root.context, item.bgColour))
            else
                root.setBackgroundColor(ContextCompat.getColor(root.context, R.color.white))

            if (item.startDrawable != -1) {
                ivTitleStart.visible()
                ContextCompat.getDrawable(root.context, item.startDrawable)?.let {
                    ivTitleStart.setImageDrawable(it)
                }
            } else ivTitleStart.gone()

            // A resource id takes precedence; only -1 falls back to titleString.
            if (item.titleText != -1)
                tvTitle.setText(item.titleText)
            else tvTitle.text = item.titleString

            // A resource subtitle is always shown, while a string subtitle is shown only when it
            // is non-empty, so an empty string hides the line.
            if (item.subTitleText != -1) {
                tvSubtitle.setText(item.subTitleText)
                tvSubtitle.visible()
            } else {
                tvSubtitle.text = item.subTitleString
                tvSubtitle.isVisible = item.subTitleString.isNotEmpty()
            }

            // The count is formatted into ts_count even when it is zero, but the view is hidden
            // unless itemCount is above 0. For example, 0 leaves the view gone, while 5 shows the
            // formatted text with 5.
            tvCount.text = root.context.getString(R.string.ts_count, item.itemCount.toString())
            if (item.itemCount > 0) tvCount.visible() else tvCount.gone()

            llViewAll.isVisible = item.isViewAllVisible
            llViewAll.setOnClickListener { interaction.onNext(Interaction(item.interactionViewAll)) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewAllWithTitleViewHolder {
        val binding = ItemViewAllWithTitleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewAllWithTitleViewHolder(binding)
    }

    inner class ViewAllWithTitleViewHolder(val binding: ItemViewAllWithTitleBinding) : RecyclerView.ViewHolder(binding.root)
}
