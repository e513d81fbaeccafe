/*
 * Shows an order's progress timeline (received, packed, dispatched, delivered) and a cancel
 * control for OrderCompleteTimeEntity items in an adapter-delegate list. The delegate accepts only
 * that type, inflates the binding, and passes each item to the holder's bind. Bind first updates
 * the entity's timer flag and the cancel controls. It then picks colours and a check icon based on
 * whether the store is offline, sets step labels for takeaway or delivery, and fills in the
 * timestamps. Finally it highlights steps cumulatively up to the current DeliveryState. All three
 * cancel views send a single Interaction, code 5011, into the Subject given to the constructor.
 */
package com.symelor.homedelivery.orderComplete.view.adapter.delegate

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.interaction.Interaction
import com.symelor.data.orderui.OrderStatusUiModel.DeliveryState
import com.symelor.data.order.model.OrderCompleteTimeEntity
import com.symelor.homedelivery.R
import app.ui.bindings.ItemOrderCompleteTimeBinding
import com.symelor.ui.extensions.forEachReferencedChild
import io.reactivex.subjects.Subject

class OrderTimeDelegate(
    private val interaction: Subject<Interaction>,
) : com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate<OrderCompleteTimeEntity, Any, OrderTimeDelegate.OrderTimeViewHolder>() {
    /**
     * Matches by runtime type only; the list and position are ignored.
     */
    public override fun isForViewType(item: Any, items: MutableList<Any>, position: Int): Boolean = item is OrderCompleteTimeEntity

    override fun onCreateViewHolder(parent: ViewGroup): OrderTimeViewHolder =
        OrderTimeViewHolder(
            ItemOrderCompleteTimeBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    /**
     * Payloads are not used, so each bind redraws the whole timeline.
     */
    override fun onBindViewHolder(
        item: OrderCompleteTimeEntity,
        vh: OrderTimeViewHolder,
        payloads: MutableList<Any>,
    ) {

      vh.bind(item)

    }

    /**
     * Inner so the cancel listener can reach the delegate's interaction Subject.
     */
    inner class OrderTimeViewHolder(private val binding: ItemOrderCompleteTimeBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: OrderCompleteTimeEntity) {
            // This writes back to the entity: the timer is on exactly when the first element of
            // getRemainingTime() is a non-empty string, so the flag is refreshed on every bind.
            item.setTimerOn(item.getRemainingTime().first.isNotEmpty())
            // While a cancel is in progress, the icon and button become INVISIBLE, keeping their
            // space, and the spinner below is shown; otherwise the spinner is GONE.
            binding.cancelIcon.visibility = if (item.isCancelInProgress()) View.INVISIBLE else View.VISIBLE
            binding.cancelButton.visibility = if (item.isCancelInProgress()) View.INVISIBLE else View.VISIBLE
            binding.cancelProgress.visibility = if (item.isCancelInProgress()) View.VISIBLE else View.GONE
            // When enableForCancellation is false, the whole cancel area is GONE, whatever the
            // progress state.
            binding.cancelLayout.visibility = if (item.enableForCancellation) View.VISIBLE else View.GONE

            // An offline store gets black_64 and an online one gets green_text; labelColor is
            // applied to step texts and textColor to the connector lines.
            val labelColor = when { item.isStoreOffline -> {
                ContextCompat.getColor(itemView.context, R.color.black_64)
            } else -> {
                ContextCompat.getColor(itemView.context, R.color.green_text)
            }
            }
            val textColor = when {item.isStoreOffline -> {
                ContextCompat.getColor(itemView.context, R.color.black_64)
            } else -> {
                ContextCompat.getColor(itemView.context, R.color.green_text)
            }
            }
            // The icon follows the same offline test: ic_icon_check_black12 when offline,
            // ic_icon_checked otherwise.
            val iconDrawable = when {item.isStoreOffline -> {
                ContextCompat.getDrawable(binding.root.context, R.drawable.ic_icon_check_black12)
            } else -> {
                ContextCompat.getDrawable(binding.root.context, R.drawable.ic_icon_checked)
            }

            }
            // Takeaway orders relabel the packed, dispatched and delivered steps as accepted,
            // ready to pick up and picked up.
            if (item.isTakeAway) {
                binding.packedLabel.text = binding.root.context.getString(R.string.order_accepted)
                binding.dispatchedLabel.text = binding.root.context.getString(R.string.ready_to_pickup)
                binding.deliveredLabel.text = binding.root.context.getString(R.string.picked_up)
            } else {
                binding.packedLabel.text = binding.root.context.getString(R.string.order_packed)
                binding.dispatchedLabel.text = binding.root.context.getString(R.string.order_dispatched)
                binding.deliveredLabel.text = binding.root.context.getString(R.string.order_delivered)
            }
            // Timestamps are copied as given, with no formatting in this class.
            binding.receivedTime.text = item.pendingTime
            binding.packedTime.text = item.readyToShipTime
            binding.dispatchedTime.text = item.outForDeliveryTime
            binding.deliveredTime.text = item.deliveredTime

            // Each state colours its own step group and every earlier one, plus the lines joining
            // them. For example, OUT_FOR_DELIVERY colours the received, packed and dispatched
            // groups and firstLine and secondLine, and leaves deliveredGroup and thirdLine
            // untouched. Any state not listed changes nothing.
            when (item.status) {
                DeliveryState.PENDING, DeliveryState.MODIFIED -> {
                    // Within each group, text views get the label colour and image views get the
                    // check icon.
                    binding.receivedGroup.forEachReferencedChild {
                        if (it is AppCompatTextView) it.setTextColor(labelColor) else if (it is AppCompatImageView) it.setImageDrawable(iconDrawable)
                    }
                }
                // Once packed, the first connector line is coloured as well.
                DeliveryState.READY_TO_SHIP -> {
                    binding.receivedGroup.forEachReferencedChild {
                        if (it is TextView) it.setTextColor(labelColor) else if (it is AppCompatImageView) it.setImageDrawable(iconDrawable)
                    }

                    binding.packedGroup.forEachReferencedChild {
                        if (it is TextView) it.setTextColor(labelColor) else if (it is AppCompatImageView) it.setImageDrawable(iconDrawable)
                    }
                    binding.firstLine.setBackgroundColor(textColor)
                }
                DeliveryState.OUT_FOR_DELIVERY -> {
                    binding.receivedGroup.forEachReferencedChild {
                        if (it is TextView) it.setTextColor(labelColor) else if (it is AppCompatImageView) it.setImageDrawable(iconDrawable)
                    }

                    binding.packedGroup.forEachReferencedChild {
                        if (it is TextView) it.setTextColor(labelColor) else if (it is AppCompatImageView) it.setImageDrawable(iconDrawable)
                    }
                    binding.dispatchedGroup.forEachReferencedChild {
                        if (it is TextView) it.setTextColor(labelColor) else if (it is AppCompatImageView) it.setImageDrawable(iconDrawable)
                    }
                    binding.firstLine.setBackgroundColor(textColor)
                    binding.secondLine.setBackgroundColor(textColor)
                }

                // DELIVERED and RETURNED draw the same complete timeline: all four groups and all
                // three lines.
                DeliveryState.DELIVERED, DeliveryState.RETURNED -> {
                    binding.receivedGroup.forEachReferencedChild {
                        if (it is TextView) it.setTextColor(labelColor) else if (it is AppCompatImageView) it.setImageDrawable(iconDrawable)
                    }

                    binding.packedGroup.forEachReferencedChild {
                        if (it is TextView) it.setTextColor(labelColor) else if (it is AppCompatImageView) it.setImageDrawable(iconDrawable)
                    }
                    binding.dispatchedGroup.forEachReferencedChild {
                        if (it is TextView) it.setTextColor(labelColor) else if (it is AppCompatImageView) it.setImageDrawable(iconDrawable)
                    }

                    binding.deliveredGroup.forEachReferencedChild {
                        if (it is TextView) it.setTextColor(labelColor) else if (it is AppCompatImageView) it.setImageDrawable(iconDrawable)
                    }
                    binding.firstLine.setBackgroundColor(textColor)
                    binding.secondLine.setBackgroundColor(textColor)
                    binding.thirdLine.setBackgroundColor(textColor)
                }
                else -> {

                }
            }

            // The icon and its container forward taps to cancelButton, so a single listener
            // handles all three.
            binding.cancelIcon.setOnClickListener {
                binding.cancelButton.performClick()
            }

            binding.cancelContainer.setOnClickListener {
                binding.cancelButton.performClick()
            }

            // performClick looks up the listener when tapped, so setting this after the forwarders
            // still works.
            binding.cancelButton.setOnClickListener {
                interaction.onNext(Interaction(5011, item))
            }
        }
    }
}
