/*
 * Renders each ValueOfferUiModel as a full offer card. It reuses the same card binding as the
 * spend-offer delegate, and its clicks go into the shared interactions subject. The framework
 * calls isForViewType to claim items and onCreateViewHolder to inflate the card. It then calls
 * onBindViewHolder, which delegates to the holder's bind to fill the card and attach a click
 * handler that emits the item with code 3014.
 */
package com.symelor.homedelivery.offers.specialOffers.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.interaction.Interaction
import app.ui.bindings.ItemValueOfferFullCardBinding
import app.ui.util.setRemoteImage
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import com.symelor.data.offer.ui.ValueOfferUiModel
import io.reactivex.subjects.Subject

class ValueOfferFullCardDelegate(private val interactions: Subject<Interaction>) :
    AbsListItemAdapterDelegate<ValueOfferUiModel, Any, ValueOfferFullCardDelegate.ValueOfferViewHolder>() {
    /**
     * The type check is the only routing rule, so a ValueOfferUiModel is never drawn by another
     * delegate that checks for a different type.
     */
    override fun isForViewType(item: Any, items: MutableList<Any>, position: Int): Boolean {
        return item is ValueOfferUiModel
    }

    override fun onBindViewHolder(
        item: ValueOfferUiModel,
        viewHolder: ValueOfferViewHolder,
        payloads: MutableList<Any>
    ) {
        viewHolder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup): ValueOfferViewHolder {
        val binding =
            ItemValueOfferFullCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ValueOfferViewHolder(binding)
    }

    inner class ValueOfferViewHolder(private val binding: ItemValueOfferFullCardBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: ValueOfferUiModel) {
            // Here the divider's visibility follows isLast, and the store name follows
            // isShopButtonVisible.
            binding.firstDivider.visibility = if (item.isLast) View.VISIBLE else View.GONE
            binding.storeNameText.visibility = if (item.isShopButtonVisible) View.VISIBLE else View.GONE
            binding.offerNameText.text = item.offerName
            binding.storeNameText.text = item.storeName
            // The whole item travels as the entity, so a subscriber can read any of its fields
            // without going back to the adapter.
            binding.cardView.setOnClickListener { interactions.onNext(Interaction(3014, entity = item)) }
            // The image loads after the listener is set, and it is reloaded on every bind of a
            // recycled holder.
            binding.offerImage.setRemoteImage(item.primaryProductImage)
        }
    }

}
