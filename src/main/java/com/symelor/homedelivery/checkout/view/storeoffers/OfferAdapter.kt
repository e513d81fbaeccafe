/*
 * Supplies an adapter delegate that draws offer rows within a list of mixed OfferConverter items.
 * The delegating adapter calls isForViewType for each item, and this delegate claims only
 * OfferUiModel items. For those, onCreateViewHolder inflates the single-offer layout and
 * onBindViewHolder fills in the title and subtitle.
 */
package com.symelor.homedelivery.checkout.view.storeoffers

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.menu.LayoutIds
import app.menu.ViewIds
import app.checkout.model.OfferConverter
import app.checkout.model.OfferUiModel
import app.ui.util.inflate

internal class OfferAdapter : com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate<OfferUiModel, OfferConverter, OfferAdapter.OfferViewHolder>() {
    override fun isForViewType(
        item: OfferConverter,
        items: MutableList<OfferConverter>,
        position: Int
    ): Boolean {
        // Returning false leaves the item to any other delegate.
        return item is OfferUiModel
    }

    override fun onBindViewHolder(item: OfferUiModel, holder: OfferViewHolder, payloads: MutableList<Any>) {
        holder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup): OfferViewHolder {
        return OfferViewHolder(parent.inflate(LayoutIds.item_offer_single))
    }

    inner class OfferViewHolder(containerView: View) : RecyclerView.ViewHolder(containerView) {

        fun bind(item: OfferUiModel){
            // The views are looked up again on every bind rather than cached in the holder.
            itemView.findViewById<TextView>(ViewIds.tvOfferTitle).text = item.title
            itemView.findViewById<TextView>(ViewIds.tvOfferSubTitle).text = item.subtitle

        }
    }
}
