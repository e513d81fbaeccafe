/*
 * Binds TitleEntity rows into the view-all-with-title layout through its generated view binding,
 * but as a title-only header: the view-all link is hidden and no interactions are emitted.
 * Background, subtitle and start icon use -1 to mean absent, as in ViewAllWithTitleAdapter. The
 * title can come either from a string resource or from a plain string on the item.
 */
package app.list.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.drawable2.ColorIds
import app.scratchcard.model2.TitleEntity
import app.ui.binding2.ItemViewAllWithTitleBinding
import app.ui.util.gone
import app.ui.util.visible

internal class ViewAllWithTitleBindingAdapter :
    com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate<TitleEntity, Any, ViewAllWithTitleBindingAdapter.ViewAllWithTitleBindingViewHolder>() {

    override fun isForViewType(
        item: Any,
        items: MutableList<Any>,
        position: Int
    ) = item is TitleEntity

    override fun onBindViewHolder(
        item: TitleEntity,
        holder: ViewAllWithTitleBindingViewHolder,
        payloads: MutableList<Any>
    ) {
        // The link is hidden on every bind, so this row never shows view-all even though the
        // layout contains it.
        holder.binding.llViewAll.gone()
        with(holder.binding.root) {
            if (item.bgColour != -1) {
                setBackgroundColor(ContextCompat.getColor(context, item.bgColour))
            } else {
                setBackgroundColor(ContextCompat.getColor(context, ColorIds.white))
            }
            // The resource title takes precedence. For example, titleText -1 with titleTextString
            // "Offers" shows "Offers", while any other titleText ignores the string.
            if (item.titleText != -1) {
                holder.binding.tvTitle.setText(item.titleText)
            } else {
                holder.binding.tvTitle.text = item.titleTextString
            }
            // When subTitleText is -1 the subtitle is hidden. Otherwise it is made visible again,
            // since a reused holder may have hidden it.
            if (item.subTitleText == -1) {
                holder.binding.tvSubtitle.gone()
            } else {
                holder.binding.tvSubtitle.visible()
                holder.binding.tvSubtitle.setText(item.subTitleText)
            }
            if (item.startDrawable != -1) {
                holder.binding.ivTitleStart.visible()
                // A null drawable leaves the icon visible with whatever image it already held.
                ContextCompat.getDrawable(context, item.startDrawable)?.let {
                    holder.binding.ivTitleStart.setImageDrawable(it)
                }
            } else {
                holder.binding.ivTitleStart.gone()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup) =
        ViewAllWithTitleBindingViewHolder(
            ItemViewAllWithTitleBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )

    inner class ViewAllWithTitleBindingViewHolder(val binding: ItemViewAllWithTitleBinding) :
        RecyclerView.ViewHolder(binding.root)
}
