package com.symelor.stores.shopStory.view.adapter.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.store.binding.ShopComplimentGridBinding
import app.shop.entity.ShopComplimentsGridEntity
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate

/**
 * Delegate for displaying a grid of complements.
 */
internal class ComplimentGridDelegate : AbsListItemAdapterDelegate<ShopComplimentsGridEntity, Any, ComplimentGridDelegate.GridViewHolder>() {

    /**
     * The internal adapter for displaying each of the items.
     */
    private val adapter: ComplimentAdapter by lazy {
        // One adapter per delegate, built on first use; every GridViewHolder from this delegate
        // attaches this same instance.
        ComplimentAdapter()
    }

    public override fun isForViewType(item: Any, items: MutableList<Any>, position: Int): Boolean {
        return item is ShopComplimentsGridEntity
    }

    protected override fun onBindViewHolder(
        item: ShopComplimentsGridEntity,
        vh: GridViewHolder,
        payloads: List<Any>
    ) {
        vh.bind(item)
    }

    public override fun onCreateViewHolder(parent: ViewGroup): GridViewHolder {
        val binding = ShopComplimentGridBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return GridViewHolder(binding)
    }

    /**
     * Holder class for the grid item. It contains the view group which contains all the child views.
     */
    inner class GridViewHolder constructor(
        private val binding: ShopComplimentGridBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Every holder attaches the shared adapter, so binding any holder replaces the stickers
         * shown by all grids this delegate created.
         */
        init {
            // setup the adapter.
            binding.rvComplements.adapter = adapter
        }

        fun bind(item: ShopComplimentsGridEntity) {
            adapter.replaceStickers(item.stickerList)
        }
    }
}
