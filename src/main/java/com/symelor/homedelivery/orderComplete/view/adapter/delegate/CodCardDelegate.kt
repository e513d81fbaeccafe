package com.symelor.homedelivery.orderComplete.view.adapter.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.symelor.ui.databinding.ItemOrderCompleteCodCardBinding
import com.symelor.data.order.model.OrderPaymentCOD
import e.e.a.b

/**
 * The card appears for any OrderPaymentCOD item, but none of the item's fields are read.
 */
class CodCardDelegate : b<OrderPaymentCOD, Any, CodCardDelegate.CodCardViewHolder>() {
  public override fun h(item: Any, items: MutableList<Any>, position: Int): Boolean {
    return item is OrderPaymentCOD
  }

  override fun c(parent: ViewGroup): CodCardViewHolder {
    val bind = ItemOrderCompleteCodCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    return CodCardViewHolder(bind)
  }

  /**
   * The item is ignored, because the holder's bind takes no data.
   */
  override fun j(item: OrderPaymentCOD, holder: CodCardViewHolder, payloads: List<Any>) {
    holder.bind()
  }

  inner class CodCardViewHolder(binding: ItemOrderCompleteCodCardBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind() {
      // The card's layout is static; nothing to bind.
    }
  }
}
