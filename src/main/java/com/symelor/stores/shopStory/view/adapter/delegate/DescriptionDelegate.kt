/*
 * Shows the shop's description text as one row of the story list. The delegate claims
 * ShopStoryDescriptionEntity items, inflates the description layout for each holder and sets the
 * entity's text on each bind.
 */
package com.symelor.stores.shopStory.view.adapter.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.store.binding.ShopStoryDescriptionBinding
import app.shop.entity.ShopStoryDescriptionEntity
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate

/**
 * Delegate object for displaying the shop description.
 */
internal class DescriptionDelegate : AbsListItemAdapterDelegate<ShopStoryDescriptionEntity, Any, DescriptionDelegate.DescriptionViewHolder>() {

    public override fun isForViewType(item: Any, items: MutableList<Any>, position: Int): Boolean {
        return item is ShopStoryDescriptionEntity
    }

    override fun onBindViewHolder(
        item: ShopStoryDescriptionEntity,
        vh: DescriptionViewHolder,
        payloads: List<Any>
    ) {
        vh.bind(item)
    }

    public override fun onCreateViewHolder(parent: ViewGroup): DescriptionViewHolder {
        val viewBinding = ShopStoryDescriptionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DescriptionViewHolder(viewBinding)
    }

    inner class DescriptionViewHolder(
        private val binding: ShopStoryDescriptionBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: ShopStoryDescriptionEntity) {
            // The text is replaced on every bind, so a reused holder never keeps an earlier
            // description.
            binding.tvDescription.text = item.descriptionText
        }
    }
}
