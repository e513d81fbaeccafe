/*
 * Renders each SpendOfferUiModel in the list as a full offer card and reports taps on it. The
 * adapter-delegate framework first asks isForViewType whether this delegate owns an item. It
 * inflates the card layout in onCreateViewHolder and then passes the item to the holder's bind
 * through onBindViewHolder. Clicks are pushed as Interaction events into the subject handed in by
 * the owning adapter, so every delegate given that subject feeds one stream.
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
import com.symelor.data.offer.ui.SpendOfferUiModel
import io.reactivex.subjects.Subject

class OfferFullCardDelegate constructor(private val interactions: Subject<Interaction>) :
    AbsListItemAdapterDelegate<SpendOfferUiModel, Any, OfferFullCardDelegate.OfferFullCardViewHolder>() {
    /**
     * Only SpendOfferUiModel items are claimed; any other item is left to the other delegates
     * registered with the same manager.
     */
    override fun isForViewType(item: Any, items: MutableList<Any>, position: Int): Boolean {
        return item is SpendOfferUiModel
    }

    override fun onBindViewHolder(
        item: SpendOfferUiModel,
        viewHolder: OfferFullCardViewHolder,
        payloads: MutableList<Any>
    ) {
        // Payloads are ignored, so each bind, partial or full, redraws every field of the card.
        viewHolder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup): OfferFullCardViewHolder {
        val binding =
            ItemValueOfferFullCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return OfferFullCardViewHolder(binding)
    }

    /**
     * The holder is inner so its click listener can reach the delegate's interactions subject.
     */
    inner class OfferFullCardViewHolder(private val binding: ItemValueOfferFullCardBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: SpendOfferUiModel) {
            binding.firstDivider.visibility = if (item.isFirst) View.VISIBLE else View.GONE
            binding.storeNameText.visibility = if (item.isShopNavAvailable) View.VISIBLE else View.GONE
            binding.offerNameText.text = item.offerName
            binding.storeNameText.text = item.storeName
            // The listener is replaced on every bind, so a recycled holder emits the item it now
            // shows rather than an earlier one.
            binding.cardView.setOnClickListener {
                interactions.onNext(
                    Interaction(
                        3018,
                        entity = item
                    )
                )
            }
            binding.offerImage.setRemoteImage(item.primaryProductImage)
        }
    }
}
