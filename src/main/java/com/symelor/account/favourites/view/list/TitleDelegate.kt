/*
 * Draws section title rows in a fixed grey. Each holder hides its icon and subtitle once when
 * created, and each bind sets only the title text and colour.
 */
package com.symelor.account.favourites.view.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.account.ColorResources
import app.favourite.model.FavouriteHomeTitleUiModel
import app.favourite.model.FavouriteItem
import app.ui.binding2.TitleItemBinding as ItemTitleBinding
import app.ui.util.gone
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
class TitleDelegate : AbsListItemAdapterDelegate<FavouriteHomeTitleUiModel, FavouriteItem, TitleDelegate.TitleViewHolder>() {

    override fun isForViewType(item: FavouriteItem, items: MutableList<FavouriteItem>, position: Int) =
        item is FavouriteHomeTitleUiModel

    override fun onBindViewHolder(
        item: FavouriteHomeTitleUiModel,
        holder: TitleViewHolder,
        payloads: MutableList<Any>
    ) {
        // The colour is resolved through the row's own context on every bind, so it follows that
        // context's resources and theme.
        val color = ContextCompat.getColor(holder.binding.root.context, ColorResources.grey_500)
        holder.binding.title.setTextColor(color)
        holder.binding.title.setText(item.title)
    }

    override fun onCreateViewHolder(parent: ViewGroup) = TitleViewHolder(
        ItemTitleBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    )

    /**
     * Not inner because title rows send no interactions and need nothing from the delegate.
     */
    class TitleViewHolder(val binding: ItemTitleBinding) :
        RecyclerView.ViewHolder(binding.root) {

        // Hidden once per holder; no bind ever shows these views again, so recycling cannot bring
        // them back.
        init {
            binding.startIcon.gone()
            binding.subTitle.gone()
        }
    }

}
