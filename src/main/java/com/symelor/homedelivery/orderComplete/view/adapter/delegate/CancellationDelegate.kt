/*
 * Shows a cancelled-order row from an OrderCanceledEntity: a cancellation message and, when
 * present, the cancellation reason. This delegate has no click handling and emits nothing.
 */
package com.symelor.homedelivery.orderComplete.view.adapter.delegate

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.bindings.OrderCanceledItemBinding as ItemOrderCanceledBinding
import com.symelor.data.order.model.OrderCanceledEntity
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate

class CancellationDelegate : AbsListItemAdapterDelegate<OrderCanceledEntity, Any, CancellationDelegate.CancellationViewHolder>() {
  public override fun isForViewType(item: Any, items: MutableList<Any>, position: Int): Boolean {
    return item is OrderCanceledEntity
  }

  override fun onCreateViewHolder(parent: ViewGroup): CancellationViewHolder {
    val binding = ItemOrderCanceledBinding.inflate(
        LayoutInflater.from(parent.context), parent, false
    )
    return CancellationViewHolder(binding)
  }

  override fun onBindViewHolder(
    item: OrderCanceledEntity,
    holder: CancellationViewHolder,
    payloads: MutableList<Any>
  ) {
    holder.bind(item)
  }

  inner class CancellationViewHolder(private val binding: ItemOrderCanceledBinding) : RecyclerView.ViewHolder(
      binding.root
  ) {
    fun bind(data: OrderCanceledEntity) {
      binding.apply {
        orderCanceledText.setText(data.orderCancel)
        cancellationReasonText.text = data.cancellationReason
        // An empty reason hides the text view with GONE, so no blank line remains. The text is
        // still assigned first, so a recycled holder never shows an older reason.
        cancellationReasonText.visibility =
          if (data.cancellationReason.isNotEmpty()) View.VISIBLE else View.GONE
      }
    }
  }
}
