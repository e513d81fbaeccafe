/*
 * Shows a store's partners as one list row that holds its own nested RecyclerView. isForViewType
 * matches PartnerEntities items, onCreateViewHolder inflates the partners row, and bind gives the
 * inner list a PartnerAdapter.
 */
package com.symelor.stores.details.view.adapters.items

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.util.inflate
import app.resource.LayoutIds
import app.resource.ViewIds
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import com.symelor.data.store.model2.PartnerEntities

class PartnersDelegate :
    AbsListItemAdapterDelegate<PartnerEntities, Any, PartnersDelegate.PartnersViewHolder>() {
  override fun isForViewType(item: Any, items: List<Any>, position: Int) = item is PartnerEntities

  override fun onBindViewHolder(
    item: PartnerEntities,
    vh: PartnersViewHolder,
    payloads: List<Any>
  ) = vh.bind(item)

  override fun onCreateViewHolder(parent: ViewGroup): PartnersViewHolder =
      PartnersViewHolder(parent.inflate(LayoutIds.item_store_partners, attachToRoot = false))

  class PartnersViewHolder(containerView: View) : RecyclerView.ViewHolder(containerView) {
    fun bind(items: PartnerEntities) {
      itemView.findViewById<RecyclerView>(ViewIds.rvPartners).apply {
        // A fresh adapter is built on every bind, so a recycled row shows the current item's
        // partners; a null partners list becomes an empty one.
        adapter = PartnerAdapter(items.partners.orEmpty())
      }
    }
  }
}
