package com.symelor.stores.storeCategory.view.adapter.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.shop.ui.binding.ItemNoResultsFoundTitleBinding
import app.store.uimodel.NoResultsFoundUiModel
import e.e.a.b

/**
 * Shows one title line for NoResultsFoundUiModel rows and sets no click handling.
 */
class NoResultsDelegate : b<NoResultsFoundUiModel, Any, NoResultsDelegate.TitleViewHolder>() {

    override fun h(
            item: Any,
            items: MutableList<Any>,
            position: Int
    ): Boolean {
        return item is NoResultsFoundUiModel
    }

    override fun c(parent: ViewGroup): TitleViewHolder {
        val itemView = ItemNoResultsFoundTitleBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return TitleViewHolder(itemView)
    }

    override fun j(
            item: NoResultsFoundUiModel,
            holder: TitleViewHolder,
            payloads: MutableList<Any>
    ) {
        holder.binding.tvTitle.text = item.titleText
    }

    /**
     * Nested rather than inner, since it needs nothing from the delegate. binding is public so the
     * title can be set from outside the holder.
     */
    class TitleViewHolder(val binding: ItemNoResultsFoundTitleBinding) : RecyclerView.ViewHolder(binding.root)
}
