/*
 * Draws a shop support card for a ShopSupportEntity and sends chat taps through a shared RxJava
 * Subject. The delegate claims items by type and inflates the card. The holder's bind resets the
 * views on every call: it hides the count badge and the last-message row, then gives both the send
 * area and the chat title a tap listener.
 */
package com.symelor.homedelivery.orderComplete.view.adapter.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.interaction.Interaction
import app.ui.bindings.OrderCompleteShopSupportCardBinding as ItemOrderCompleteShopSupportBinding
import app.ui.util.gone
import com.symelor.data.order.model.ShopSupportEntity
import io.reactivex.subjects.Subject

class ShopSupportDelegate(
    private val interaction: Subject<Interaction>
) : com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate<ShopSupportEntity, Any, ShopSupportDelegate.ShopSupportViewHolder>() {

    override fun isForViewType(item: Any, items: MutableList<Any>, position: Int): Boolean =
        item is ShopSupportEntity

    override fun onBindViewHolder(
        item: ShopSupportEntity,
        vh: ShopSupportViewHolder,
        payloads: MutableList<Any>
    ) = vh.bind(item)

    override fun onCreateViewHolder(parent: ViewGroup): ShopSupportViewHolder {
        val binding = ItemOrderCompleteShopSupportBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ShopSupportViewHolder(binding = binding)
    }

    inner class ShopSupportViewHolder constructor(
        private val binding: ItemOrderCompleteShopSupportBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: ShopSupportEntity) {
            // The badge is hidden on every bind, whatever the item holds. The hidden preview text
            // joins the sender name and the message, so "Shop" and "Hello" give "Shop : Hello".
            binding.tvChatCount.gone()
            // The last-message preview is filled in but kept hidden
            binding.tvLastUnreadText.text =
                item.senderName + " : " + item.lastUnreadMessage
            binding.clLastText.gone()

            // Both tap targets send the same code 5013 with the same item, so subscribers cannot
            // tell which area was tapped.
            binding.clSendText.setOnClickListener {
                interaction.onNext(Interaction(5013, item))
            }
            binding.clChatTitle.setOnClickListener {
                interaction.onNext(Interaction(5013, item))
            }
        }
    }
}
