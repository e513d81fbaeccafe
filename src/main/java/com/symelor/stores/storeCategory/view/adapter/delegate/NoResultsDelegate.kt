/*
 * Shows a single title row carrying the text of a NoResultsFoundUiModel. There are no taps and no
 * state: the holder only exposes its binding so the delegate can write the title.
 */
package com.symelor.stores.storeCategory.view.adapter.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.NoResultsFoundTitleBinding
import app.store.uimodel.NoResultsFoundUiModel
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate

class NoResultsDelegate : AbsListItemAdapterDelegate<NoResultsFoundUiModel, Any, NoResultsDelegate.TitleViewHolder>() {

    override fun isForViewType(
            item: Any,
            items: MutableList<Any>,
            position: Int
    ): Boolean {
        // Matches by type only, so any NoResultsFoundUiModel in the list becomes this title row.
        return item is NoResultsFoundUiModel
    }

    override fun onCreateViewHolder(parent: ViewGroup): TitleViewHolder {
        val itemView = NoResultsFoundTitleBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return TitleViewHolder(itemView)
    }

    override fun onBindViewHolder(
            item: NoResultsFoundUiModel,
            holder: TitleViewHolder,
            payloads: MutableList<Any>
    ) {
        // Written on every bind, so a recycled holder never keeps an earlier title.
        holder.binding.tvTitle.text = item.titleText
    }

    /**
     * The binding is public so that onBindViewHolder can set the text directly.
     */
    class TitleViewHolder(val binding: NoResultsFoundTitleBinding) : RecyclerView.ViewHolder(binding.root)
}
