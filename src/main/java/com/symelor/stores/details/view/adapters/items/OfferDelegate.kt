/*
 * Renders a store offer row in a mixed-type list. The adapter asks isForViewType whether an item
 * is a StoreOfferDiscountEntity, onCreateViewHolder inflates the offer layout, and
 * onBindViewHolder hands the entity to OfferViewHolder.bind. The holder fills in the title, the
 * struck-through MRP, the offer price, savings, validity, saving percentage and image, and it
 * wires the favourite toggle back onto the entity.
 */
package com.symelor.stores.details.view.adapters.items

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import app.extensions.formatIndianCurrency
import app.ui.util.inflate
import app.extensions.removeDecimals
import app.resource.LayoutIds
import app.resource.StringResources
import app.resource.ViewIds
import app.ui.util.setRemoteImage
import app.ui.util.setStrikeThrough
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import com.symelor.data.store.model2.StoreOfferDiscountEntity
import com.symelor.favorites.view.FavoriteView

class OfferDelegate :
    AbsListItemAdapterDelegate<StoreOfferDiscountEntity, Any, OfferDelegate.OfferViewHolder>() {
  override fun isForViewType(item: Any, items: List<Any>, position: Int) = item is StoreOfferDiscountEntity

  /**
   * Payloads are ignored, so even a partial update rebinds every field of the row.
   */
  override fun onBindViewHolder(
    item: StoreOfferDiscountEntity,
    vh: OfferViewHolder,
    payloads: List<Any>
  ) = vh.bind(item)

  override fun onCreateViewHolder(parent: ViewGroup): OfferViewHolder =
      OfferViewHolder(parent.inflate(LayoutIds.item_store_offer, attachToRoot = false))

  class OfferViewHolder(containerView: View) : RecyclerView.ViewHolder(containerView) {
    fun bind(item: StoreOfferDiscountEntity) {
      itemView.findViewById<TextView>(ViewIds.tvOfferTitle).text = item.title
      itemView.findViewById<TextView>(ViewIds.tvOfferMRP).apply {
        // Formats the amount as currency and then passes the text through removeDecimals; the
        // offer price and savings use the same two-step chain.
        text = formatIndianCurrency(item.mrp).removeDecimals()
        setStrikeThrough()
      }
      itemView.findViewById<TextView>(ViewIds.tvOfferOP).text =
          formatIndianCurrency(item.offerPrice).removeDecimals()
      itemView.findViewById<TextView>(ViewIds.tvSavingAmount).text = itemView.context.getString(
          StringResources.offer_discount_save, (formatIndianCurrency(item.savings).removeDecimals()))
      itemView.findViewById<TextView>(ViewIds.tvOfferValidity).text = itemView.context.getString(
          StringResources.valid_till, item.validTill)
      // The percentage is savings times 100 divided by MRP, so savings 50 and MRP 200 give 5000 /
      // 200 = 25.
      itemView.findViewById<TextView>(ViewIds.tvSavingPercent).text = itemView.context.getString(
          StringResources.offer_discount_saving_percent, (item.savings * 100) / item.mrp)
      itemView.findViewById<AppCompatImageView>(ViewIds.apivOfferImage).apply {
        setRemoteImage(item.imageUrl)
      }
      itemView.findViewById<FavoriteView>(ViewIds.fvOffer).apply {
        setItemId(item.uid)
        setItemType("offer")
        // The lambda below writes the toggled state into the entity, so a later rebind of a
        // recycled row reads the updated flag here rather than the one first loaded.
        setIsFavorite(item.isFavorite)
        // keeps the bound entity in sync with the toggled favourite state
        interactions = {
          item.isFavorite = it
        }
      }
    }
  }
}
