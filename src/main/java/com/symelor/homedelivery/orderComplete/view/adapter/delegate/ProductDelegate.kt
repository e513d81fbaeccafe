/*
 * Draws one product row of a completed order: the delegate claims
 * OrderCompleteSingleProductUiModel items, inflates the row and passes each model to the holder's
 * bind. bind first writes the image, name, quantity, rupee-prefixed price and unit. It then
 * adjusts those same views in three passes: the bottom edge by isLast, the free-sample text, and a
 * tag, text colours and an unserviceable overlay chosen by changeType. Later passes overwrite
 * earlier ones, so the order of these steps decides what a row finally shows.
 */
package com.symelor.homedelivery.orderComplete.view.adapter.delegate

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.drawable2.StringIds
import app.menu.AppColors
import app.menu.DrawableRes
import app.menu.StringResources
import app.ui.bindings.OrderCompleteProductBinding
import app.ui.util.gone
import app.ui.util.setRemoteImage
import app.ui.util.visible
import com.symelor.core.utils.NumberFormatter
import com.symelor.data.cart.remote2.HomeDeliveryProduct.ProductAlteration.MARKED_UNSERVICEABLE
import com.symelor.data.cart.remote2.HomeDeliveryProduct.ProductAlteration.NEWLY_ADDED
import com.symelor.data.cart.remote2.HomeDeliveryProduct.ProductAlteration.PRICE_ALTERED
import com.symelor.data.cart.remote2.HomeDeliveryProduct.ProductAlteration.QUANTITY_ALTERED
import com.symelor.data.order.model.OrderCompleteSingleProductUiModel
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate

class ProductDelegate : AbsListItemAdapterDelegate<OrderCompleteSingleProductUiModel, Any, ProductDelegate.ProductViewHolder>() {

    override fun isForViewType(item: Any, items: MutableList<Any>, position: Int): Boolean {
        return item is OrderCompleteSingleProductUiModel
    }

    override fun onCreateViewHolder(parent: ViewGroup): ProductViewHolder {
        val binding: OrderCompleteProductBinding = OrderCompleteProductBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        return ProductViewHolder(binding)
    }

    override fun onBindViewHolder(
        item: OrderCompleteSingleProductUiModel, holder: ProductViewHolder, payloads: MutableList<Any>
    ) {
        holder.bind(item)
    }
    inner class ProductViewHolder(private val binding : OrderCompleteProductBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: OrderCompleteSingleProductUiModel) {
            binding.apply {
                ivProductImage.setRemoteImage(item.productImage)
                tvProductName.text = item.productName
                tvQuantity.text = (item.quantity.toString())
                // The price string is the rupee sign followed by NumberFormatter's output; the
                // free-sample branch below may replace this text.
                tvProductSellingPrice.text = "\u20B9${NumberFormatter.format(item.productSP)}"
                tvUnit.text = item.unitString
                // Visibility depends only on removePrice. The free-sample branch changes the price
                // text but not this visibility, so a free sample with removePrice set shows no
                // price label at all.
                tvProductSellingPrice.visibility = if (item.removePrice) View.GONE else View.VISIBLE

                with(binding) {
                    // isLast picks the rounded bottom and hides the divider; other rows show the
                    // square bottom and the divider. Both branches set all three views because a
                    // recycled holder may carry the previous row's state.
                    if (item.isLast) {
                        bottomSquare.gone()
                        bottomDivider.gone()
                        bottomRounded.visible()
                    } else {
                        bottomSquare.visible()
                        bottomDivider.visible()
                        bottomRounded.gone()
                    }
                    // For a free sample, the price label shows the free-sample string instead of
                    // the amount, and the unit is hidden. Otherwise the unit is shown again, which
                    // undoes an earlier free-sample bind on a reused holder.
                    if (item.freeSample) {
                        tvProductSellingPrice.text = root.context.getString(StringIds.free_sample)
                        tvUnit.gone()
                    } else {
                        tvUnit.visible()
                    }

                    // changeType selects the tag text, tag colour and background, and the colour
                    // of the unit and price. Every branch sets the quantity, tag and overlay
                    // visibility explicitly. The else branch restores the plain look with no tag,
                    // so recycled rows do not inherit a previous item's alteration styling.
                    when (item.changeType) {
                        // An unserviceable product hides its quantity, shows the overlay on the
                        // image, and dims the unit and price with black_24. It also gets a pink
                        // tag carrying the unavailable string.
                        MARKED_UNSERVICEABLE -> {
                            tvQuantity.gone()
                            tvTag.visible()
                            flImageUnserviceable.visible()
                            tvUnit.setTextColor(ContextCompat.getColor(root.context, AppColors.black_24))
                            tvProductSellingPrice.setTextColor(ContextCompat.getColor(root.context, AppColors.black_24))
                            tvTag.text = root.context.getString(StringResources.unavailable)
                            tvTag.setTextColor(ContextCompat.getColor(root.context, AppColors.pink_text))
                            tvTag.background = ContextCompat.getDrawable(
                                root.context,
                                DrawableRes.new_rounded_corner_pink_filled
                            )
                        }

                        // Price and quantity alterations share the same styling, a yellow tag
                        // background with a primary-coloured price, and differ only in the tag
                        // string.
                        PRICE_ALTERED -> {
                            tvQuantity.visible()
                            tvTag.visible()
                            flImageUnserviceable.gone()
                            tvUnit.setTextColor(ContextCompat.getColor(root.context, AppColors.black_40))
                            tvProductSellingPrice.setTextColor(ContextCompat.getColor(root.context, AppColors.colorPrimary))
                            tvTag.text = root.context.getString(StringResources.updated_price)
                            tvTag.setTextColor(ContextCompat.getColor(root.context, AppColors.black_72))
                            tvTag.background = ContextCompat.getDrawable(
                                root.context,
                                DrawableRes.new_rounded_corner_yellow_filled_50
                            )
                        }

                        QUANTITY_ALTERED -> {
                            tvQuantity.visible()
                            tvTag.visible()
                            flImageUnserviceable.gone()
                            tvUnit.setTextColor(ContextCompat.getColor(root.context, AppColors.black_40))
                            tvProductSellingPrice.setTextColor(ContextCompat.getColor(root.context, AppColors.colorPrimary))
                            tvTag.text = root.context.getString(StringResources.updated_quantity)
                            tvTag.setTextColor(ContextCompat.getColor(root.context, AppColors.black_72))
                            tvTag.background = ContextCompat.getDrawable(
                                root.context,
                                DrawableRes.new_rounded_corner_yellow_filled_50
                            )
                        }

                        // Newly added items keep the same visible quantity and colours as altered
                        // ones, but their tag carries the suggested_product string on a green
                        // bordered background.
                        NEWLY_ADDED -> {
                            tvQuantity.visible()
                            tvTag.visible()
                            flImageUnserviceable.gone()
                            tvUnit.setTextColor(ContextCompat.getColor(root.context, AppColors.black_40))
                            tvProductSellingPrice.setTextColor(ContextCompat.getColor(root.context, AppColors.colorPrimary))
                            tvTag.text = root.context.getString(StringResources.suggested_product)
                            tvTag.setTextColor(ContextCompat.getColor(root.context, AppColors.black_72))
                            tvTag.background = ContextCompat.getDrawable(
                                root.context,
                                DrawableRes.new_rounded_border_green15_filled
                            )
                        }

                        else -> {
                            tvQuantity.visible()
                            tvTag.gone()
                            flImageUnserviceable.gone()
                            tvUnit.setTextColor(ContextCompat.getColor(root.context, AppColors.black_40))
                            tvProductSellingPrice.setTextColor(ContextCompat.getColor(root.context, AppColors.colorPrimary))
                        }
                    }
                }
            }
        }
    }
}
