/*
 * Shows a digital payment entry on the order-complete list as a payment method label and a
 * transaction id line. The delegate claims OrderPaymentDigital items by type and inflates the
 * card. The holder's bind then fills both text views from the item, falling back to shared string
 * resources when a field is empty.
 */
package com.symelor.homedelivery.orderComplete.view.adapter.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.menu.StringResources
import app.ui.bindings.ItemOrderCompleteDigitalPaymentBinding
import com.symelor.data.order.model.OrderPaymentDigital

class DigitalPaymentDelegate :
    com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate<OrderPaymentDigital, Any, DigitalPaymentDelegate.DigitalPaymentViewHolder>() {

    override fun isForViewType(item: Any, items: MutableList<Any>, position: Int): Boolean =
        item is OrderPaymentDigital

    override fun onBindViewHolder(
        item: OrderPaymentDigital,
        vh: DigitalPaymentViewHolder,
        payloads: MutableList<Any>
    ) = vh.bind(item)

    override fun onCreateViewHolder(parent: ViewGroup): DigitalPaymentViewHolder {
        val binding = ItemOrderCompleteDigitalPaymentBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return DigitalPaymentViewHolder(binding = binding)
    }

    inner class DigitalPaymentViewHolder constructor(
        private val binding: ItemOrderCompleteDigitalPaymentBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: OrderPaymentDigital) {
            // An empty method name falls back to the generic payment_mode_digital string; a
            // non-empty one is shown as it stands.
            binding.tvLblDigital.text = when {
                item.digitalPaymentMethod.isNotEmpty() -> item.digitalPaymentMethod
                else -> binding.root.context.getString(StringResources.payment_mode_digital)
            }

            // digitalPaymentTransactionId is preferred, and razorPayTransactionID is used only
            // when it is empty; both go through the same transaction_id template.
            binding.tvTransactionId.text = when {
                item.digitalPaymentTransactionId.isNotEmpty() -> {
                    binding.root.context.getString(
                        StringResources.transaction_id,
                        item.digitalPaymentTransactionId
                    )
                }
                else -> {
                    // razorPayTransactionID is not checked here, so if both ids are empty the
                    // template is still shown, with an empty id.
                    binding.root.context.getString(
                        StringResources.transaction_id,
                        item.razorPayTransactionID
                    )
                }
            }
        }
    }
}
