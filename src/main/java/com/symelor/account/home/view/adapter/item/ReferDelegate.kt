/*
 * Draws the refer card for an AccountReferCardEntity: an icon, a title and a subtitle from
 * resource ids, plus a banner image fetched from imageUrl behind a banner placeholder. Unlike the
 * other delegates, the binding work sits directly in onBindViewHolder, which is why the holder
 * exposes its binding.
 */
package com.symelor.account.home.view.adapter.item

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.account.DrawableIds
import app.account.databinding.AccountReferItemBinding
import app.interaction.Interaction
import app.ui.util.setRemoteImage
import com.symelor.account.home.view.entity.AccountReferCardEntity
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import io.reactivex.subjects.Subject

class ReferDelegate(private val clickInteractions: Subject<Interaction>) :
    AbsListItemAdapterDelegate<AccountReferCardEntity, Any, ReferDelegate.ReferViewHolder>() {
    override fun isForViewType(item: Any, items: MutableList<Any>, position: Int): Boolean =
        item is AccountReferCardEntity

    override fun onCreateViewHolder(parent: ViewGroup): ReferViewHolder {
        return ReferViewHolder(
            AccountReferItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(
        item: AccountReferCardEntity,
        viewHolder: ReferViewHolder,
        payloads: MutableList<Any>
    ) {
        viewHolder.binding.apply {
            apivOption.setImageResource(item.icon)
            tvOption.setText(item.title)
            tvSubText.setText(item.subTitle)
            // The same drawable fills both image slots, so the loading and fallback states look
            // identical.
            ivRefer.setRemoteImage(item.imageUrl, resId = DrawableIds.banner_placeholder, placeholderResId = DrawableIds.banner_placeholder)
            // The listener is replaced on every bind and emits a fixed code with no item attached,
            // so every refer card reports the same event whatever its content.
            viewHolder.itemView.setOnClickListener {
                // interaction code of the refer card
                clickInteractions.onNext(Interaction(206))
            }
        }
    }

    inner class ReferViewHolder(val binding: AccountReferItemBinding) :
        RecyclerView.ViewHolder(binding.root)
}
