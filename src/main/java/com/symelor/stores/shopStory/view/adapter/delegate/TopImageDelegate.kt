/*
 * Shows the store's top image as one row of the story list. Each ShopStoryTopImageEntity is bound
 * by loading its remote image into the holder's image view, centered inside, with the banner
 * placeholder.
 */
package com.symelor.stores.shopStory.view.adapter.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.resource.DrawableIds
import app.store.binding.ShopStoryTopImageBinding
import app.shop.entity.ShopStoryTopImageEntity
import app.ui.util.CenterType
import app.ui.util.setRemoteImage
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate

/**
 * Delegate to display the top image of the store.
 */
internal class TopImageDelegate : AbsListItemAdapterDelegate<ShopStoryTopImageEntity, Any, TopImageDelegate.TopImageViewHolder>() {

    public override fun isForViewType(item: Any, items: MutableList<Any>, position: Int): Boolean {
        return item is ShopStoryTopImageEntity
    }

    override fun onBindViewHolder(
        item: ShopStoryTopImageEntity,
        holder: TopImageViewHolder,
        payloads: MutableList<Any>
    ) {
        // The image view returned by bindImage is not used here.
        holder.bindImage(item)
    }

    public override fun onCreateViewHolder(parent: ViewGroup): TopImageViewHolder {
        val binding = ShopStoryTopImageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TopImageViewHolder(binding)
    }

    /**
     * Image view holder.
     */
    inner class TopImageViewHolder(
        private val binding: ShopStoryTopImageBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bindImage(item: ShopStoryTopImageEntity): ImageView {
            // The load is requested again on every bind, so a reused holder switches to the new
            // entity's image.
            binding.ivStoreCover.setRemoteImage(
                item.image,
                centerType = CenterType.INSIDE,
                placeholderResId = DrawableIds.banner_placeholder
            )
            return binding.ivStoreCover
        }
    }
}
