/*
 * Draws the login prompt card for an AccountPerformLoginEntity: a hero image, a title and a
 * call-to-action button, each set from resource ids on the entity.
 */
package com.symelor.account.home.view.adapter.item

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.interaction.Interaction
import app.ui.binding2.PerformLoginBinding
import com.symelor.account.home.view.entity.AccountPerformLoginEntity
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import io.reactivex.subjects.Subject

class PerformLoginDelegate(private val clickInteractions: Subject<Interaction>) :
    AbsListItemAdapterDelegate<AccountPerformLoginEntity, Any, PerformLoginDelegate.PerformLoginViewHolder>() {
    override fun isForViewType(item: Any, items: MutableList<Any>, position: Int): Boolean =
        item is AccountPerformLoginEntity

    override fun onCreateViewHolder(parent: ViewGroup): PerformLoginViewHolder {
        return PerformLoginViewHolder(
            PerformLoginBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    /**
     * The holder rewrites every view and the button listener on each bind, so a recycled holder
     * never keeps a previous entity's values.
     */
    override fun onBindViewHolder(
        item: AccountPerformLoginEntity,
        viewHolder: PerformLoginViewHolder,
        payloads: MutableList<Any>
    ) {
        viewHolder.bind(item)
    }

    inner class PerformLoginViewHolder(private val binding: PerformLoginBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: AccountPerformLoginEntity) {
            binding.ivHeroImage.setImageResource(item.heroImage)
            binding.tvLoginTitle.setText(item.titleText)
            binding.btnLogin.setText(item.ctaLabel)
            // Only the button reacts to taps, not the whole row. It emits the entity's own
            // interactionCode with no item attached, so subscribers receive the code alone.
            binding.btnLogin.setOnClickListener {
                clickInteractions.onNext(Interaction(item.interactionCode))
            }
        }
    }
}
