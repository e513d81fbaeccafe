/*
 * Binds each RepeatOrderTitleStoreUiModel in the mixed list into a store header row showing name,
 * distance, a formatted rating with a colour-coded star, and either a delivery time or a
 * pickup-only label. The delegate manager picks this delegate through isForViewType,
 * onCreateViewHolder inflates the layout, and onBindViewHolder fills it on every bind. Taps on the
 * name area are not handled here: they are pushed into the shared interactions subject for whoever
 * subscribes.
 */
package com.symelor.homedelivery.repeatorder.view.cards

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.interaction.Interaction
import app.repeatorder.RepeatOrderTitleStoreUiModel
import app.drawable2.DrawableIds
import app.drawable2.StringIds
import app.ui.binding2.ItemMideNexProductStoreBinding
import app.ui.util.gone
import app.ui.util.visible
import com.symelor.core.utils.NumberFormatter
import io.reactivex.subjects.Subject

class MideNexProductAdapter(private val interactions: Subject<Interaction>) :
    com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate<RepeatOrderTitleStoreUiModel, Any, MideNexProductAdapter.MideNexProductViewHolder>() {
    override fun isForViewType(item: Any, items: MutableList<Any>, index: Int) =
        item is RepeatOrderTitleStoreUiModel

    override fun onBindViewHolder(item: RepeatOrderTitleStoreUiModel, holder: MideNexProductViewHolder, payloads: MutableList<Any>) {
        holder.binding.bottomContainer.visible()
        holder.binding.shopNameText.text = item.storeName
        holder.binding.deliveryKmsText.text = item.distance
        holder.binding.ratingText.text = NumberFormatter.format(item.rating)
        holder.binding.ratingIcon.setImageResource(
            when {
                // Star colour follows the rating band: 0 or below is grey, above 3.5 is green,
                // anything else is orange, so 3.5 stays orange while 3.6 turns green.
                item.rating <= 0 -> DrawableIds.ic_rating_star_grey
                item.rating > 3.5 -> DrawableIds.ic_rating_star_green
                else -> DrawableIds.ic_rating_star_orange
            }
        )

        // Both branches set the bike icon and the time text, so a recycled holder never keeps the
        // previous store's pickup state.
        if (item.isPickupOnly) {
            holder.binding.bikeIcon.gone()
            holder.binding.deliveryTimeText.text = holder.binding.root.context.getString(StringIds.shop_pickup_only)
        } else {
            holder.binding.bikeIcon.visible()
            holder.binding.deliveryTimeText.text = item.deliveryTime
        }
        // The listener is replaced on every bind, so a recycled row emits code 3030 with the item
        // it was bound to last.
        holder.binding.shopNameContainer.setOnClickListener {
            interactions.onNext(Interaction(3030, item))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup): MideNexProductViewHolder {
        return MideNexProductViewHolder(
            ItemMideNexProductStoreBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    inner class MideNexProductViewHolder(val binding: ItemMideNexProductStoreBinding) :
        RecyclerView.ViewHolder(binding.root)
}
