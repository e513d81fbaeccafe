/*
 * Binds SectionEntity rows as section headers. onCreateViewHolder inflates item_section_header
 * without attaching it, and onBindViewHolder passes the item to the holder's bind, which does all
 * the view work. bind fills the title from a string resource, shows or hides the header image and
 * paints the background. It also sets up an optional underlined action link that pushes an
 * Interaction, carrying the item's sectionType and the item itself, onto the shared
 * PublishSubject.
 */
package app.list.adapters

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.drawable2.LayoutIds
import app.drawable2.ViewIds
import app.interaction.Interaction
import app.scratchcard.model2.SectionEntity
import app.ui.util.gone
import app.ui.util.inflate as inflateFromGroup
import app.ui.util.setHtml
import app.ui.util.visible

internal class SectionHeaderAdapter(private val clickInteractions: io.reactivex.subjects.PublishSubject<Interaction>) :
    com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate<SectionEntity, Any, SectionHeaderAdapter.SectionHeaderViewHolder>() {

    override fun isForViewType(
        item: Any,
        items: MutableList<Any>,
        position: Int
    ) = item is SectionEntity

    override fun onBindViewHolder(
        item: SectionEntity,
        holder: SectionHeaderViewHolder,
        payloads: MutableList<Any>
    ) {
        holder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup) =
        SectionHeaderViewHolder(
            parent.inflateFromGroup(
                LayoutIds.item_section_header,
                attachToRoot = false
            )
        )

    /**
     * The holder is inner so that bind can reach the adapter's clickInteractions subject.
     */
    inner class SectionHeaderViewHolder(containerView: View) :
        RecyclerView.ViewHolder(containerView) {

        fun bind(item: SectionEntity) {
            val view = itemView
            view.findViewById<AppCompatTextView>(ViewIds.tvSectionTitle).text =
                view.context.getString(item.title)
            // An imageRes of -1 marks an item without an image. In the other branch visible() is
            // called again because a reused holder may have hidden the image for an earlier item.
            if (item.imageRes == -1) {
                view.findViewById<AppCompatImageView>(ViewIds.ivHeaderImage)
                    .gone()
            } else {
                with(view.findViewById<AppCompatImageView>(ViewIds.ivHeaderImage)) {
                    visible()
                    setImageResource(item.imageRes)
                }
            }
            // backgroundColor is a color resource id resolved against the view's context on every
            // bind.
            view.setBackgroundColor(
                ContextCompat.getColor(
                    view.context,
                    item.backgroundColor
                )
            )
            val ivAction = view.findViewById<AppCompatTextView>(ViewIds.tvAction)
            if (item.showAction) {
                ivAction.visible()
                // The resolved action string is wrapped in u tags before setHtml, so a resource
                // text such as "More" is passed as "<u>More</u>".
                ivAction.setHtml("<u>" + ivAction.context.getString(item.actionText) + "</u>")
                // The listener is set only when the action is shown. It captures this bind's item,
                // so the emitted entity is always the row currently displayed.
                ivAction.setOnClickListener {
                    clickInteractions.onNext(
                        Interaction(
                            type = item.sectionType,
                            entity = item
                        )
                    )
                }
            } else {
                ivAction.gone()
            }
        }
    }
}
