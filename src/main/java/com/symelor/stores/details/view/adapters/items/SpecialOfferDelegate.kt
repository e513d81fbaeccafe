/*
 * Renders a special store offer row, which has the title, validity, image and favourite toggle but
 * no prices. isForViewType picks StoreOffersSpecialEntity items, onCreateViewHolder inflates the
 * special-offer layout, and bind fills the views from the entity.
 */
package com.symelor.stores.details.view.adapters.items

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import app.ui.util.inflate
import app.resource.LayoutIds
import app.resource.StringResources
import app.resource.ViewIds
import app.ui.util.setRemoteImage
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import com.symelor.data.store.model2.StoreOffersSpecialEntity
import com.symelor.favorites.view.FavoriteView

class SpecialOfferDelegate :
    AbsListItemAdapterDelegate<StoreOffersSpecialEntity, Any, SpecialOfferDelegate.SpecialOfferViewHolder>() {
  override fun isForViewType(item: Any, items: List<Any>, position: Int) = item is StoreOffersSpecialEntity

  /**
   * Payloads are ignored, so every bind redraws the whole row.
   */
  override fun onBindViewHolder(
    item: StoreOffersSpecialEntity,
    vh: SpecialOfferViewHolder,
    payloads: List<Any>
  ) = vh.bind(item)

  override fun onCreateViewHolder(parent: ViewGroup): SpecialOfferViewHolder =
      SpecialOfferViewHolder(parent.inflate(LayoutIds.item_store_offer_special, attachToRoot = false))

  class SpecialOfferViewHolder(containerView: View) : RecyclerView.ViewHolder(containerView) {
    fun bind(item: StoreOffersSpecialEntity) {
      itemView.findViewById<TextView>(ViewIds.tvOfferTitle).text = item.title
      itemView.findViewById<TextView>(ViewIds.tvOfferValidity).text = itemView.context.getString(
          StringResources.valid_till, item.validTill)
      itemView.findViewById<AppCompatImageView>(ViewIds.apivOfferImage).apply {
        setRemoteImage(item.imageUrl)
      }
      itemView.findViewById<FavoriteView>(ViewIds.fvOffer).apply {
        setItemId(item.uid)
        // Uses the same item type string as the regular offer row, so both kinds of row tag their
        // favourites the same way.
        setItemType("offer")
        // Reads the flag that the lambda below updates, so a recycled row shows the latest toggled
        // state.
        setIsFavorite(item.isFavorite)
        // keeps the bound entity in sync with the toggled favourite state
        interactions = {
          item.isFavorite = it
        }
      }
    }
  }
}
