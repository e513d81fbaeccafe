/*
 * Shows a confirmation card for an OrderDeliveredEntity in an adapter-delegate list, with a pickup
 * or delivery prompt and confirm or dispute buttons. The delegate accepts only that item type,
 * onCreateViewHolder inflates the card binding, and onBindViewHolder passes the item to the
 * holder's bind. Button taps send Interaction events into the Subject given to the constructor, so
 * its subscribers handle the result.
 */
package com.symelor.homedelivery.orderComplete.view.adapter.delegate

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.interaction.Interaction
import com.symelor.data.order.model.OrderDeliveredEntity
import com.symelor.homedelivery.R
import app.ui.bindings.ItemOrderDeliveredCardBinding
import app.ui.util.gone
import io.reactivex.subjects.Subject

class OrderDeliveredDelegate(
    private val interaction: Subject<Interaction>
) : com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate<OrderDeliveredEntity, Any, OrderDeliveredDelegate.DeliveredViewHolder>() {
    /**
     * Items are matched by runtime type alone; the list and position are not consulted.
     */
    public override fun isForViewType(item: Any, items: MutableList<Any>, position: Int): Boolean = item is OrderDeliveredEntity

    /**
     * attachToRoot is false because RecyclerView attaches the returned view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup): DeliveredViewHolder = DeliveredViewHolder(
        ItemOrderDeliveredCardBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    )

    /**
     * Payloads are ignored, so every bind, partial or not, redraws the whole card.
     */
    override fun onBindViewHolder(
        item: OrderDeliveredEntity,
        vh: DeliveredViewHolder,
        payloads: MutableList<Any>
    ) {
        vh.bind(item)
    }

    /**
     * Declared inner so bind can reach the delegate's interaction Subject.
     */
    inner class DeliveredViewHolder(private val binding: ItemOrderDeliveredCardBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: OrderDeliveredEntity) {
            if (item.isTakeAway) {
                binding.deliveryNoteLabel.text = binding.root.context.getText(R.string.have_you_picked_up_your_order)
            } else {
                binding.deliveryNoteLabel.text = binding.root.context.getText(R.string.is_order_delivered)
            }
            // Without canDispute the dispute button is GONE and frees its space; with it, the
            // button only turns INVISIBLE while in progress, so the layout does not shift.
            if (item.canDispute)
                binding.notDeliveredButton.visibility = if (item.isInProgress()) View.INVISIBLE else View.VISIBLE
            else
                binding.notDeliveredButton.gone()

            // While in progress the spinner takes the confirm button's place, and the button keeps
            // its space.
            binding.receivedProgress.visibility = if (item.isInProgress()) View.VISIBLE else View.GONE
            binding.deliveredButton.visibility = if (item.isInProgress()) View.INVISIBLE else View.VISIBLE

            // Listeners are set again on each bind, so a recycled holder emits the item it
            // currently shows.
            binding.deliveredButton.setOnClickListener {
                interaction.onNext(Interaction(5002, item))
            }

            binding.notDeliveredButton.setOnClickListener {
                interaction.onNext(Interaction(5014, item))
            }
        }
    }
}
