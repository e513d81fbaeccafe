/*
 * Renders one order card for each OrderHomeUiModel in a delegate-based list. onCreateViewHolder
 * inflates the card binding, and onBindViewHolder passes the model to bindOrder. bindOrder fills
 * the texts, chooses the product thumbnails, the action buttons and the status styling, and sets
 * the click listeners. Taps on details, copy and chat are pushed to the shared clickInteractions
 * subject as an Interaction holding a code and the item. Re-order does not use the subject: it
 * logs an analytics event and launches the ReOrder deep link itself.
 */
package com.symelor.homedelivery.order.home.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.deeplink.order.ReOrder
import app.interaction.Interaction
import app.menu.DrawableRes
import app.menu.StringResources
import app.navigation.launch.launch
import app.order.ui.OrderHomeUiModel
import app.ui.bindings.OrderHomeItemBinding
import app.ui.util.gone
import app.ui.util.invisible
import app.ui.util.setRemoteImage
import app.ui.util.visible
import analytics.AnalyticsHolder
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import com.symelor.core.utils.PriceUtils
import io.reactivex.subjects.PublishSubject

class OrderHistoryAdapter(private val clickInteractions: PublishSubject<Interaction>) :
    AbsListItemAdapterDelegate<OrderHomeUiModel, Any, OrderHistoryAdapter.OrderViewHolder>() {

    /**
     * Claims only items of type OrderHomeUiModel, so other delegates in the same list can handle
     * other types.
     */
    override fun isForViewType(item: Any, items: MutableList<Any>, position: Int): Boolean =
        item is OrderHomeUiModel

    override fun onBindViewHolder(
        item: OrderHomeUiModel,
        viewHolder: OrderViewHolder,
        payloads: MutableList<Any>
    ) {
        viewHolder.bindOrder(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup): OrderViewHolder {
        val binding =
            OrderHomeItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return OrderViewHolder(binding)
    }

    /**
     * The class is inner so its listeners can reach clickInteractions from the enclosing delegate.
     * One holder is rebound to many orders, so bindOrder sets the visibility of each view group on
     * every call.
     */
    inner class OrderViewHolder(private val binding: OrderHomeItemBinding) :
        RecyclerView.ViewHolder(binding.root) {


        fun bindOrder(item: OrderHomeUiModel) {
            val context = binding.root.context
            // The order id is put into a string resource as a format argument.
            binding.tvOrderId.text = context.getString(StringResources.order_id, item.getOrderId())
            binding.tvOrderStatus.text = item.getStatus()
            binding.tvOrderTime.text = item.getOrderTime()
            binding.tvStoreName.text = item.getStoreName()
            binding.tvOrderDate.text = item.getOrderDate()
            // The price is the rupees string followed by the formatted payable amount, joined by
            // concatenation.
            binding.tvStorePrice.text =
                context.getString(StringResources.rupees) + PriceUtils.formatPrice(
                    item.getPayableAmount()
                )
            binding.tvDeliverInfo.text = item.getPickupInfo()
            // With fewer than four items, one image comes from the first product, so the product
            // list must not be empty here. With four or more items, up to three thumbnails and a
            // count of the rest are shown.
            if (item.getTotalItems() < 4) {
                binding.ivSingleProduct.setRemoteImage(item.getProducts().first().getProductImage())
                binding.ivSingleProduct.visible()
                binding.clMultiImage.gone()
            } else {
                // Only indices 0 to 2 are drawn. Later products get no image and are covered by
                // the count label.
                item.getProducts().forEachIndexed { index, it ->
                    when (index) {
                        0 -> {
                            binding.ivMultiPicOne.setRemoteImage(it.getProductImage())
                        }
                        1 -> {
                            binding.ivMultiPicTwo.setRemoteImage(it.getProductImage())
                        }
                        2 -> {
                            binding.ivMultiPicThree.setRemoteImage(it.getProductImage())
                        }
                    }
                }
                // The count uses getTotalItems, not the product list size. For example, 7 total
                // items gives "+4 MORE".
                binding.tvMultiProductLast.text = "+" + (item.getTotalItems() - 3) + " MORE"
                // invisible keeps the single image's space in the layout while the multi-image
                // group is shown.
                binding.ivSingleProduct.invisible()
                binding.clMultiImage.visible()
            }

            when {
                // Chat takes priority over re-order: when both flags are true, only the chat area
                // appears. The center line shows whenever one of the two actions is visible.
                item.getCanChat() -> {
                    binding.clChat.visible()
                    binding.btnReOrder.gone()
                    binding.lineCenter.visible()
                }
                item.getCanReOrder() -> {
                    binding.clChat.gone()
                    binding.btnReOrder.visible()
                    binding.lineCenter.visible()
                }
                else -> {
                    binding.clChat.gone()
                    binding.btnReOrder.gone()
                    binding.lineCenter.gone()
                }
            }
            // Zero unread messages hides the badge with invisible, so it still takes its space.
            // Any other value, including a negative one, shows it.
            binding.tvChatCount.text = "${item.getUnreadChatCount()}"
            when (item.getUnreadChatCount()) {
                0 -> binding.tvChatCount.invisible()
                else -> binding.tvChatCount.visible()
            }

            // Status strings are matched exactly and case-sensitively. Any text not listed falls
            // to the in-progress styling in else. Every branch sets the icon, the details label
            // and the badge background, so a recycled holder keeps none of an earlier order's
            // styling.
            when (item.getStatus()) {
                "Cancelled", "Order Cancelled" -> {
                    binding.ivOrderStatus.visible()
                    binding.ivOrderStatus.setImageDrawable(
                        ContextCompat.getDrawable(
                            context,
                            DrawableRes.ic_order_cancelled
                        )
                    )
                    binding.tvViewDetails.text =
                        context.getString(StringResources.order_details)
                    binding.tvOrderStatus.background = ContextCompat.getDrawable(
                        context, DrawableRes.rounded_border_black_12
                    )

                }
                "Ready to Pickup", "Out For Delivery", "Ready To Ship", "Order Accepted" -> {
                    binding.ivOrderStatus.visible()
                    binding.ivOrderStatus.setImageDrawable(
                        ContextCompat.getDrawable(
                            context,
                            DrawableRes.ic_out_for_delivery
                        )
                    )
                    binding.tvViewDetails.text =
                        context.getString(StringResources.order_details)
                    binding.tvOrderStatus.background = ContextCompat.getDrawable(
                        context, DrawableRes.new_rounded_corner_green20_filled
                    )
                }
                "Order Delivered", "Delivered", "Order Picked up" -> {
                    binding.ivOrderStatus.visible()
                    binding.ivOrderStatus.setImageDrawable(
                        ContextCompat.getDrawable(
                            context,
                            DrawableRes.ic_order_delivered
                        )
                    )
                    binding.tvViewDetails.text =
                        context.getString(StringResources.order_details)
                    binding.tvOrderStatus.background = ContextCompat.getDrawable(
                        context, DrawableRes.new_rounded_corner_green20_filled
                    )
                }
                "Modified" -> {
                    // Modified orders hide the status icon but still set its drawable. They also
                    // relabel the details link with the review text.
                    binding.ivOrderStatus.gone()
                    binding.ivOrderStatus.setImageDrawable(
                        ContextCompat.getDrawable(
                            context,
                            DrawableRes.ic_review_order
                        )
                    )
                    binding.tvViewDetails.text =
                        context.getString(StringResources.review_order_text)
                    binding.tvOrderStatus.background = ContextCompat.getDrawable(
                        context, DrawableRes.new_rounded_corner_yellow_filled_40
                    )
                }
                else -> {
                    binding.ivOrderStatus.visible()
                    binding.ivOrderStatus.setImageDrawable(
                        ContextCompat.getDrawable(
                            context,
                            DrawableRes.ic_order_in_progress
                        )
                    )
                    binding.tvViewDetails.text =
                        context.getString(StringResources.order_details)
                    binding.tvOrderStatus.background = ContextCompat.getDrawable(
                        context, DrawableRes.new_rounded_corner_yellow_filled_40
                    )
                }

            }

            // Taps on the top and middle sections are forwarded to the details link, so all three
            // share one handler.
            binding.clTop.setOnClickListener {
                binding.tvViewDetails.performClick()
            }

            binding.clMiddle.setOnClickListener {
                binding.tvViewDetails.performClick()
            }

            // open the order details
            binding.tvViewDetails.setOnClickListener {
                // Listeners are reassigned on every bind, so each one captures the current item
                // rather than an item from an earlier binding.
                clickInteractions.onNext(Interaction(2001, item))
            }

            binding.ivCopy.setOnClickListener {
                clickInteractions.onNext(Interaction(2003, item))
            }

            // Tapping the order id does the same as tapping the copy icon.
            binding.tvOrderId.setOnClickListener {
                binding.ivCopy.performClick()
            }

            binding.btnReOrder.setOnClickListener {
                // The event records the page and the shop name before ReOrder is launched with the
                // order id, using the card's context.
                AnalyticsHolder.wrapper.trackEvent("reorder", mapOf(
                    "Page" to "Order_Tab",
                    "Shop Name" to item.getStoreName(),
                ))
                ReOrder(item.getOrderId()).launch(binding.root.context)
            }

            // open the chat for this order
            binding.clChat.setOnClickListener {
                clickInteractions.onNext(Interaction(2002, item))
            }
        }
    }

}
