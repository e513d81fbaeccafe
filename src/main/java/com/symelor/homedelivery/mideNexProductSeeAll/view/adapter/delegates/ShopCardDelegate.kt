/*
 * Draws a shop card for a StoreUiModel with name, distance, rating and delivery info, and emits
 * event 3030 with the whole model when the name area is tapped. Every view touched here is set on
 * each bind, so a recycled holder shows only the current shop.
 */
package com.symelor.homedelivery.mideNexProductSeeAll.view.adapter.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.interaction.Interaction
import app.common.ui.R
import app.ui.binding2.ItemMideNexProductStoreBinding
import app.midenex.model.StoreUiModel
import app.ui.util.gone
import app.ui.util.visible
import com.symelor.core.utils.NumberFormatter
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import io.reactivex.subjects.Subject

class ShopCardDelegate(private val interactions: Subject<Interaction>) :
    AbsListItemAdapterDelegate<StoreUiModel, Any, ShopCardDelegate.ShopCardViewHolder>() {

    override fun isForViewType(
        item: Any,
        items: MutableList<Any>,
        position: Int
    ) = item is StoreUiModel

    override fun onBindViewHolder(
        item: StoreUiModel,
        holder: ShopCardViewHolder,
        payloads: MutableList<Any>
    ) {
        holder.binding.tvShopName.text = item.storeName
        holder.binding.conBottom.visible()
        holder.binding.txtDeliveryKms.text = item.distance
        holder.binding.txtRating.text = NumberFormatter.formatRating(item.rating)
        holder.binding.ratingIcon.setImageResource(
            when {
                // The rating picks the star: 0 or less is grey, above 3.5 is green, and anything
                // between, 3.5 included, is orange; e.g. 3.5 gives orange and 3.6 green.
                item.rating.toFloat().toDouble() <= 0.0 -> R.drawable.ic_rating_star_grey
                item.rating.toFloat().toDouble() > 3.5 -> R.drawable.ic_rating_star_green
                else -> R.drawable.ic_rating_star_orange
            }
        )

        // Pickup-only shops hide the bike and show the pickup-only text; the else branch must show
        // the bike again, since a recycled holder may still have it hidden from an earlier
        // pickup-only shop.
        if (item.isPickupOnlyAllowed) {
            holder.binding.imgBike.gone()
            holder.binding.txtDeliveryTime.text = holder.binding.root.context
                .getString(R.string.shop_pickup_only)

        } else {
            holder.binding.imgBike.visible()
            holder.binding.txtDeliveryTime.text = item.averageDeliveryTime
        }
        // The listener captures the item of this bind and is replaced on the next one.
        holder.binding.shopNameContainer.setOnClickListener {
            // 3030: open the shop
            interactions.onNext(
                Interaction(
                    3030,
                    item
                )
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup) =
        ShopCardViewHolder(
            ItemMideNexProductStoreBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )

    inner class ShopCardViewHolder(val binding: ItemMideNexProductStoreBinding) :
        RecyclerView.ViewHolder(binding.root)
}
