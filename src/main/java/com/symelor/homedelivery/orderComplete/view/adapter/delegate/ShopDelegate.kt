/*
 * Renders the store header of a completed order. The delegate claims
 * OrderCompleteDeliveryHeaderStatusEntity items, and bind shows the store name and, when
 * isStoreOffline is true, an offline notice. It also makes the name row emit an Interaction
 * carrying the item into the subject given to the constructor.
 */
package com.symelor.homedelivery.orderComplete.view.adapter.delegate

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.interaction.Interaction
import app.ui.bindings.DeliveryHeaderStatusBinding
import com.symelor.data.order.model.OrderCompleteDeliveryHeaderStatusEntity
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import io.reactivex.subjects.Subject

class ShopDelegate(private val interaction : Subject<Interaction>) : AbsListItemAdapterDelegate<OrderCompleteDeliveryHeaderStatusEntity, Any, ShopDelegate.ShopViewHolder>()   {

    override fun isForViewType(item: Any, items: MutableList<Any>, position: Int): Boolean {
        return item is OrderCompleteDeliveryHeaderStatusEntity
    }

    override fun onCreateViewHolder(parent: ViewGroup): ShopViewHolder {
        val binding: DeliveryHeaderStatusBinding = DeliveryHeaderStatusBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )

        return ShopViewHolder(binding)
    }

    override fun onBindViewHolder(item: OrderCompleteDeliveryHeaderStatusEntity, holder: ShopViewHolder, payloads: MutableList<Any>) {
        holder.bind(item)
    }
    inner class ShopViewHolder(private val binding : DeliveryHeaderStatusBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: OrderCompleteDeliveryHeaderStatusEntity) {
            binding.tvShopName.text = item.storeName
            // The listener is replaced on each bind, so the emitted Interaction carries the item
            // currently shown, not one from an earlier use of this holder.
            binding.llShopName.setOnClickListener{
                // 4001: interaction code sent when the shop name row is clicked
                interaction.onNext(Interaction(4001,item))
            }
            // Both states are set explicitly, so a recycled holder never keeps the offline label
            // from another store.
            binding.tvStoreOffline.visibility = if (item.isStoreOffline) View.VISIBLE else View.GONE

        }

    }
}
