/*
 * Binds favourite stores that are unavailable: name, type, and a greyscale tile image or the
 * store's initial when there is no image. It shows no rating, delivery, distance or offer details.
 * Clicks emit interaction 101 with the bound item on the subject passed in, which the adapter
 * shares with the available-store delegate, so a subscriber tells the two kinds of row apart by
 * the code.
 */
package com.symelor.account.favourites.view.list

import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.account.databinding.FavouriteUnavailableStoreItemBinding
import app.favourite.model.FavouriteItem
import app.favourite.model.FavouriteUnAvailableShopUiModel
import app.interaction.Interaction
import app.ui.util.setRemoteImage
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import io.reactivex.subjects.Subject

class UnavailableDelegate(private val interaction: Subject<Interaction>) :
    AbsListItemAdapterDelegate<FavouriteUnAvailableShopUiModel, FavouriteItem, UnavailableDelegate.UnavailableViewHolder>() {

    override fun isForViewType(item: FavouriteItem, items: MutableList<FavouriteItem>, position: Int): Boolean =
        item is FavouriteUnAvailableShopUiModel

    /**
     * Payloads are ignored, so every update rebinds the whole row.
     */
    override fun onBindViewHolder(
        item: FavouriteUnAvailableShopUiModel, viewHolder: UnavailableViewHolder,
        payloads: MutableList<Any>
    ) = viewHolder.bind(item)

    override fun onCreateViewHolder(parent: ViewGroup) = UnavailableViewHolder(
        FavouriteUnavailableStoreItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    )


    /**
     * Inner so the click listener can reach the delegate's interaction subject.
     */
    inner class UnavailableViewHolder(private val binding: FavouriteUnavailableStoreItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: FavouriteUnAvailableShopUiModel) {
            binding.tvStoreName.text = item.storeName
            binding.tvStoreType.text = item.storeType
            // the store's initial stands in for a missing tile image
            binding.tvShopTile.visibility =
                if (item.storeTile.isEmpty()) View.VISIBLE else View.GONE
            // Without delimiters the name stays whole, so this is its first character uppercased,
            // e.g. "bakery" gives "B", with "?" for an empty name.
            binding.tvShopTile.text = item.storeName.split(*charArrayOf(), ignoreCase = true, limit = 2)
                .joinToString("") { (it.firstOrNull() ?: '?').uppercaseChar().toString() }

            // unavailable stores show their tile in greyscale
            binding.ivShopTile.colorFilter =
                ColorMatrixColorFilter(ColorMatrix().apply { setSaturation(0f) })

            // The image and the initial text use opposite conditions on the tile value, so exactly
            // one of them is visible after each bind.
            binding.ivShopTile.visibility =
                if (item.storeTile.isNotEmpty()) View.VISIBLE else View.GONE

            binding.ivShopTile.setRemoteImage(item.storeTile)

            // interaction type 101: an unavailable favourite store was clicked
            binding.root.setOnClickListener {
                // The listener is set again on each bind, so it captures the item now bound to
                // this recycled row.
                interaction.onNext(Interaction(101, item))
            }
        }
    }
}
