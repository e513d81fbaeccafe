/*
 * Draws a cash-on-delivery card for any OrderPaymentCOD item. The layout is inflated once per
 * holder, and no item data reaches it, since bind takes no arguments.
 */
package com.symelor.homedelivery.orderComplete.view.adapter.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.bindings.CodCardBinding as ItemOrderCompleteCodCardBinding
import com.symelor.data.order.model.OrderPaymentCOD
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate

class CodCardDelegate : AbsListItemAdapterDelegate<OrderPaymentCOD, Any, CodCardDelegate.CodCardViewHolder>() {
  public override fun isForViewType(item: Any, items: MutableList<Any>, position: Int): Boolean {
    return item is OrderPaymentCOD
  }

  override fun onCreateViewHolder(parent: ViewGroup): CodCardViewHolder {
    val binding = ItemOrderCompleteCodCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    return CodCardViewHolder(binding)
  }

  /**
   * The item only serves to select this delegate and its fields are ignored, so two
   * OrderPaymentCOD items render identically.
   */
  override fun onBindViewHolder(item: OrderPaymentCOD, holder: CodCardViewHolder, payloads: MutableList<Any>) {
    holder.bind()
  }

  inner class CodCardViewHolder(binding: ItemOrderCompleteCodCardBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind() {
      // The card's layout is static; nothing to bind.
    }
  }
}
