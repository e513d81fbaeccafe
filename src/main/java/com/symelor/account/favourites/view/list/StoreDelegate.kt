/*
 * Binds available favourite stores into a recycled row: name, type, rating, delivery time,
 * distance, offer badges and a tile image or initial. On each click the row sends an interaction
 * carrying the bound item to the subject supplied by the adapter. Every bind sets each group's
 * visibility both ways, so a recycled row never keeps a previous store's state.
 */
package com.symelor.account.favourites.view.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.favourite.model.FavouriteItem
import app.favourite.model.FavouriteShopUiModel
import app.extensions.formatOneDecimal
import app.interaction.Interaction
import app.ui.binding2.ItemFavouriteStoreBinding as ItemFavouriteHomeStoreBinding
import app.ui.util.setRemoteImage
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import io.reactivex.subjects.Subject

class StoreDelegate(private val interaction: Subject<Interaction>) :
    AbsListItemAdapterDelegate<FavouriteShopUiModel, FavouriteItem, StoreDelegate.StoreViewHolder>() {

    override fun isForViewType(item: FavouriteItem, items: MutableList<FavouriteItem>, position: Int): Boolean =
        item is FavouriteShopUiModel

    /**
     * Payloads are ignored, so every partial change is handled as a full rebind.
     */
    override fun onBindViewHolder(
        item: FavouriteShopUiModel, viewHolder: StoreViewHolder, payloads: MutableList<Any>
    ) = viewHolder.bind(item)

    override fun onCreateViewHolder(parent: ViewGroup) = StoreViewHolder(
        ItemFavouriteHomeStoreBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )


    /**
     * Inner so the holder's click listener can reach the delegate's interaction subject.
     */
    inner class StoreViewHolder(private val binding: ItemFavouriteHomeStoreBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: FavouriteShopUiModel) {
            binding.storeNameText.text = item.storeName
            binding.storeTypeText.text = item.storeType
            binding.ratingText.text = formatOneDecimal(item.rating)
            binding.deliveryText.text = item.deliveryTime
            binding.distanceText.text = item.distance

            // Pick-up-only wins over delivery: a pick-up-only store hides the delivery group even
            // when canDelivery is true, so at most one of the two groups shows.
            binding.pickUpGroup.visibility =
                if (item.isShopPickUpOnly) View.VISIBLE else View.GONE
            binding.deliveryGroup.visibility =
                if (item.canDelivery && !item.isShopPickUpOnly) View.VISIBLE else View.GONE

            binding.dividerIcon.visibility = if (item.isOfferAvailable) View.VISIBLE else View.GONE
            binding.discountGroup.visibility =
                if (item.isDisCountOfferAvailable) View.VISIBLE else View.GONE
            // A blank distance, including whitespace only, hides the whole distance group rather
            // than showing an empty label.
            binding.distanceGroup.visibility =
                if (item.distance.isBlank()) View.GONE else View.VISIBLE
            binding.discountText.text = item.discountOfferLabel
            // the store's initial stands in for a missing tile image
            binding.shopTileText.visibility =
                if (item.storeTile.isEmpty()) View.VISIBLE else View.GONE
            // No delimiters are passed, so the name is never split and the text is its first
            // character uppercased, e.g. "corner shop" gives "C"; an empty name gives "?".
            binding.shopTileText.text = item.storeName.split(*charArrayOf(), ignoreCase = true, limit = 2)
                .joinToString("") { (it.firstOrNull() ?: '?').uppercaseChar().toString() }
            binding.shopTileImage.visibility =
                if (item.storeTile.isNotEmpty()) View.VISIBLE else View.GONE
            binding.shopTileImage.setRemoteImage(item.storeTile)
            // interaction type 100: an available favourite store was clicked
            binding.root.setOnClickListener {
                // The listener is replaced on every bind, so a recycled row always emits the item
                // it currently shows, not one it showed before.
                interaction.onNext(Interaction(100, item))
            }
        }
    }
}
