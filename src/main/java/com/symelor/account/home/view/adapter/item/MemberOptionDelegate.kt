/*
 * Draws a menu row for a MemberOptionEntity: a tinted icon, a title, an optional subtitle and an
 * optional coloured tag, all taken from resource ids on the entity. The holder is inflated from
 * MemberOptionItemBinding, and bind copies the entity into the views on every bind, replacing the
 * previous click listener. Tapping the row publishes an Interaction that carries the entity to the
 * subject shared with the page adapter.
 */
package com.symelor.account.home.view.adapter.item

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.account.databinding.MemberOptionItemBinding
import app.interaction.Interaction
import app.ui.util.changeColor as tintImageView
import com.symelor.account.home.view.entity.MemberOptionEntity
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import io.reactivex.subjects.Subject

class MemberOptionDelegate(private val clickInteractions: Subject<Interaction>) :
    AbsListItemAdapterDelegate<MemberOptionEntity, Any, MemberOptionDelegate.MemberOptionViewHolder>() {
    override fun isForViewType(item: Any, items: MutableList<Any>, position: Int): Boolean =
        item is MemberOptionEntity

    override fun onCreateViewHolder(parent: ViewGroup): MemberOptionViewHolder =
        MemberOptionViewHolder(
            MemberOptionItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    override fun onBindViewHolder(
        item: MemberOptionEntity,
        viewHolder: MemberOptionViewHolder,
        payloads: MutableList<Any>
    ) {
        viewHolder.bind(item)
    }

    inner class MemberOptionViewHolder(private val binding: MemberOptionItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: MemberOptionEntity) {
            with(binding) {
                apivOption.setImageResource(item.icon)
                // Visibility depends on the resolved text, so a valid id whose string is blank
                // still hides the subtitle.
                tvSubText.visibility = if (binding.root.context.getString(item.subTitle)
                        .isNotBlank()
                ) View.VISIBLE else View.GONE
                tvSubText.setText(item.subTitle)
                // -1 marks an unset tag, tag colour or type
                tvTitleTag.visibility =
                    if (item.titleTag == -1) View.GONE else View.VISIBLE
                if (item.titleTag != -1) {
                    tvTitleTag.setText(item.titleTag)
                }
                // The colour is applied only when an id is given; otherwise setBackgroundColor is
                // skipped and the tag keeps its current background.
                if (item.titleTagBackGroundColor != -1) {
                    tvTitleTag.setBackgroundColor(
                        ContextCompat.getColor(
                            binding.root.context,
                            item.titleTagBackGroundColor
                        )
                    )

                }
                apivOption.tintImageView(item.iconColor)
                tvOption.setText(binding.root.context.getString(item.title))
                root.setOnClickListener {
                    // An unset type of -1 is sent as code 404, and any other type is sent
                    // unchanged; for example, type 7 emits Interaction(7, item), and type -1 emits
                    // Interaction(404, item).
                    clickInteractions.onNext(Interaction(if (item.type == -1) 404 else item.type, item))
                }
            }

        }
    }
}
