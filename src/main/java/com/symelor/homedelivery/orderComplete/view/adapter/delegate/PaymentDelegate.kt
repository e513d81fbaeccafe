/*
 * Supplies the adapter delegate for PaymentEntity items: it inflates the payment card and binds
 * only the payment mode into tvPaymentMode.
 */
package com.symelor.homedelivery.orderComplete.view.adapter.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.bindings.ItemOrderCompletePaymentCardBinding
import com.symelor.data.order.model.PaymentEntity
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate

class PaymentDelegate : AbsListItemAdapterDelegate<PaymentEntity, Any, PaymentDelegate.PaymentViewHolder>() {

    /**
     * The adapter offers each item of its mixed List<Any> to its delegates; this one claims only
     * PaymentEntity instances.
     */
    override fun isForViewType(item: Any, items: MutableList<Any>, position: Int): Boolean {
        return item is PaymentEntity
    }

    override fun onBindViewHolder(item: PaymentEntity, holder: PaymentViewHolder, payloads: MutableList<Any>) {
        holder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup): PaymentViewHolder {
        val binding: ItemOrderCompletePaymentCardBinding = ItemOrderCompletePaymentCardBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )

        return PaymentViewHolder(binding)
    }

    /**
     * RecyclerView reuses holders, so bind rewrites tvPaymentMode on every call rather than
     * relying on what an earlier item left there.
     */
    inner class PaymentViewHolder(private val binding : ItemOrderCompletePaymentCardBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: PaymentEntity) {
            binding.apply {
                tvPaymentMode.setText(item.paymentMode)
            }
        }

    }
}
