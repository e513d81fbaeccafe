/*
 * Renders the order-detail card in an adapter-delegate RecyclerView: isForViewType claims
 * OrderDetailEntity items, onCreateViewHolder inflates the card, and onBindViewHolder hands each
 * item to the holder's bind. bind fills in the order number, store, date and address. It switches
 * the directions and take-away views by isTakeAway, and wires clicks that either open a map or
 * push an Interaction into the subject passed to the constructor.
 */
package com.symelor.homedelivery.orderComplete.view.adapter.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.interaction.Interaction
import app.menu.StringResources
import app.extensions.toReadableDateTime
import app.navigation.openMap
import app.ui.bindings.DetailCardBinding
import app.ui.util.gone
import app.ui.util.visible
import com.symelor.data.order.model.OrderDetailEntity
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import io.reactivex.subjects.Subject

class OrderDetailDelegate(private val interaction: Subject<Interaction>) : AbsListItemAdapterDelegate<OrderDetailEntity, Any, OrderDetailDelegate.OrderDetailViewHolder>() {
    override fun isForViewType(item: Any, items: MutableList<Any>, position: Int): Boolean {
        return item is OrderDetailEntity
    }

    override fun onBindViewHolder(item: OrderDetailEntity, holder: OrderDetailViewHolder, payloads: MutableList<Any>) {
        holder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup): OrderDetailViewHolder {
        val binding : DetailCardBinding = DetailCardBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return OrderDetailViewHolder(binding)
    }

    inner class OrderDetailViewHolder(private val binding : DetailCardBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: OrderDetailEntity) {
            binding.apply {
                tvOrderId.text = binding.root.context.getString(StringResources.hash_tag,(item.orderNumber))
                tvStoreName.text = (item.storeName)
                tvOrderDate.text = item.orderDate.toReadableDateTime()
                // Take-away orders show the store address with directions. Other orders show the
                // delivery address and hide all three direction and take-away views. Both branches
                // set every one of these views because a recycled holder may still show the
                // previous order's state.
                if(item.isTakeAway){
                    tvDeliveryAddress.text = root.context.getString(StringResources.delivery_address,(item.storeAddress))
                    tvDirections.visible()
                    tvTakeAway.visible()
                    ivDirections.visible()
                }else{
                    tvDirections.gone()
                    tvTakeAway.gone()
                    ivDirections.gone()
                    tvDeliveryAddress.text = root.context.getString(StringResources.delivery_address,(item.deliveryAddress))
                }
                // Set again on every bind so the lambda captures the current item's coordinates;
                // it is attached even while tvDirections is hidden.
                tvDirections.setOnClickListener {
                    openMap(root.context, item.latitude, item.longitude)
                }
                ivCopy.setOnClickListener {
                    // 5012: interaction code sent when the copy icon is clicked
                    interaction.onNext(Interaction(5012,item))
                }
                // Tapping the order number reuses the copy icon's listener, so both views emit the
                // same Interaction with the same item.
                tvOrderId.setOnClickListener{
                    ivCopy.performClick()
                }
            }


        }
    }
}
