/*
 * Binds TitleViewAllEntity rows: a title with an optional start icon, an optional subtitle, a
 * background color and an optional view-all link. onBindViewHolder does all the work by finding
 * child views on itemView during each bind. It treats -1 in bgColour, startDrawable and
 * subTitleText as absent. A view-all tap emits an Interaction built from the item's
 * interactionViewAll code onto the shared subject.
 */
package app.list.adapters

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.drawable2.ColorIds
import app.drawable2.LayoutIds
import app.drawable2.ViewIds
import app.interaction.Interaction
import app.scratchcard.model2.TitleViewAllEntity
import app.ui.util.gone
import app.ui.util.inflate as inflateFromGroup
import app.ui.util.visible
import com.google.android.material.textview.MaterialTextView

internal class ViewAllWithTitleAdapter(private val interaction: io.reactivex.subjects.Subject<Interaction>) :
    com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate<TitleViewAllEntity, Any, ViewAllWithTitleAdapter.ViewAllWithTitleViewHolder>() {

    override fun isForViewType(
        item: Any,
        items: MutableList<Any>,
        position: Int
    ) = item is TitleViewAllEntity

    override fun onBindViewHolder(
        item: TitleViewAllEntity,
        holder: ViewAllWithTitleViewHolder,
        payloads: MutableList<Any>
    ) {
        with(holder.itemView) {
            // A bgColour of -1 falls back to white instead of keeping the previous row's color on
            // a reused holder.
            if (item.bgColour != -1) {
                setBackgroundColor(ContextCompat.getColor(context, item.bgColour))
            } else {
                setBackgroundColor(ContextCompat.getColor(context, ColorIds.white))
            }
            if (item.startDrawable != -1) {
                findViewById<AppCompatImageView>(ViewIds.ivTitleStart).visible()
                // When getDrawable returns null, the image view is made visible but its drawable
                // is left as it was.
                ContextCompat.getDrawable(context, item.startDrawable)?.let {
                    findViewById<AppCompatImageView>(ViewIds.ivTitleStart).setImageDrawable(it)
                }
            } else {
                findViewById<AppCompatImageView>(ViewIds.ivTitleStart).gone()

            }
            findViewById<MaterialTextView>(ViewIds.tvTitle).setText(item.titleText)
            // The subtitle is shown again in the non-absent branch because an earlier bind may
            // have hidden it.
            if (item.subTitleText != -1) {
                findViewById<MaterialTextView>(ViewIds.tvSubtitle).setText(item.subTitleText)
                findViewById<MaterialTextView>(ViewIds.tvSubtitle).visible()
            } else {
                findViewById<MaterialTextView>(ViewIds.tvSubtitle).gone()
            }
            // The listener is attached even when the link is then hidden; only visibility follows
            // isViewAllVisible.
            findViewById<LinearLayout>(ViewIds.llViewAll).setOnClickListener {
                interaction.onNext(Interaction(item.interactionViewAll))
            }
            findViewById<LinearLayout>(ViewIds.llViewAll).visibility =
                if (item.isViewAllVisible) View.VISIBLE else View.GONE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup) =
        ViewAllWithTitleViewHolder(
            parent.inflateFromGroup(
                LayoutIds.item_view_all_with_title
            )
        )

    class ViewAllWithTitleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
