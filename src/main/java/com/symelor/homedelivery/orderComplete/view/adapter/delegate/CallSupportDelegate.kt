/*
 * Shows an OrderSupportEntity as a support card in the order-complete list and reports chat-button
 * taps through a shared RxJava Subject. The adapter asks isForViewType which delegate owns an
 * item, then calls onCreateViewHolder to inflate the card and onBindViewHolder to hand the item to
 * the holder's bind.
 */
package com.symelor.homedelivery.orderComplete.view.adapter.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.interaction.Interaction
import app.ui.bindings.CallSupportCardBinding as ItemOrderCompleteCallSupportBinding
import com.symelor.data.order.model.OrderSupportEntity
import io.reactivex.subjects.Subject

class CallSupportDelegate(
    private val interaction: Subject<Interaction>
) : com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate<OrderSupportEntity, Any, CallSupportDelegate.CallSupportViewHolder>() {

    /**
     * Matching is by runtime type alone, so every OrderSupportEntity is drawn here, whatever its
     * position.
     */
    override fun isForViewType(item: Any, items: MutableList<Any>, position: Int): Boolean =
        item is OrderSupportEntity

    override fun onBindViewHolder(
        item: OrderSupportEntity,
        vh: CallSupportViewHolder,
        payloads: MutableList<Any>
    ) = vh.bind(item)

    override fun onCreateViewHolder(parent: ViewGroup): CallSupportViewHolder {
        val binding = ItemOrderCompleteCallSupportBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return CallSupportViewHolder(binding = binding)
    }

    inner class CallSupportViewHolder constructor(
        private val binding: ItemOrderCompleteCallSupportBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: OrderSupportEntity) {
            // The listener is replaced on each bind, so a recycled holder emits the item it shows
            // now and not an earlier one.
            binding.chatButton.setOnClickListener {
                interaction.onNext(Interaction(5009, item))
            }
        }
    }
}
