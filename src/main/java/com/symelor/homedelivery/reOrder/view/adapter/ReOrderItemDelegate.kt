/*
 * Binds one ReOrderProductUiModel to a reorder row: image, name, quantity, MRP, selling price and,
 * when present, an app price. The delegate claims only ReOrderProductUiModel items, inflates the
 * item_re_order layout and calls bind for each position. bind picks the selling price's look from
 * whether an app price exists, then overrides the price labels for free samples, and last writes
 * the selling price text for every item.
 */
package com.symelor.homedelivery.reOrder.view.adapter

import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.ui.util.inflate
import app.interaction.Interaction
import app.shared.delivery.R.color.accent_green
import app.shared.delivery.R.color.grey_text
import app.shared.delivery.R.dimen.text_medium
import app.shared.delivery.R.dimen.text_small
import app.shared.delivery.R.id.itemNumber
import app.shared.delivery.R.id.ivProductImage
import app.shared.delivery.R.id.titleProductMrp
import app.shared.delivery.R.id.titleSellingPrice
import app.shared.delivery.R.id.title_app_price
import app.shared.delivery.R.id.tvProductMrp
import app.shared.delivery.R.id.tvProductName
import app.shared.delivery.R.id.tvProductSellingPrice
import app.shared.delivery.R.id.tv_app_discount
import app.shared.delivery.R.layout.item_re_order
import app.shared.delivery.R.string.free_sample
import app.shared.delivery.R.string.rupees
import app.reorder.model.ReOrderProductUiModel
import app.ui.util.gone
import app.ui.util.setRemoteImage
import app.ui.util.setTextSizeSp
import app.ui.util.visible
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import com.symelor.core.utils.NumberFormatter
import io.reactivex.subjects.Subject

class ReOrderItemDelegate(interaction: Subject<Interaction>) :
    AbsListItemAdapterDelegate<ReOrderProductUiModel, Any, ReOrderItemDelegate.ReOrderItemViewHolder>() {
    public override fun isForViewType(item: Any, items: MutableList<Any>, position: Int) =
        item is ReOrderProductUiModel

    override fun onBindViewHolder(
        item: ReOrderProductUiModel,
        vh: ReOrderItemViewHolder,
        payloads: MutableList<Any>,
    ) {
        vh.bind(item)
    }

    public override fun onCreateViewHolder(parent: ViewGroup): ReOrderItemViewHolder {
        return ReOrderItemViewHolder(parent.inflate(item_re_order, false))
    }

    inner class ReOrderItemViewHolder(containerView: View) :
        RecyclerView.ViewHolder(containerView) {
        /**
         * Read once from the layout when the holder is made, so bind can put it back after a free
         * sample row replaced it with the free_sample text and the holder was reused.
         */
        private val sellingPriceTitle: CharSequence? =
            containerView.findViewById<AppCompatTextView>(titleSellingPrice).text

        fun bind(item: ReOrderProductUiModel) {
            itemView.findViewById<AppCompatImageView>(ivProductImage)
                .setRemoteImage(item.productImage)
            itemView.findViewById<AppCompatTextView>(tvProductName).text = item.productName
            itemView.findViewById<AppCompatTextView>(itemNumber).text = "${item.quantity}"
            itemView.findViewById<AppCompatTextView>(tvProductMrp).text =
                itemView.context.getString(rupees) + NumberFormatter.format(item.mrp)
            // a price of -1.0 means it is not set
            itemView.findViewById<AppCompatTextView>(tvProductMrp).visibility =
                (if (item.mrp == -1.0) View.GONE else View.VISIBLE)
            // The MRP title follows the same -1.0 rule as its value.
            itemView.findViewById<AppCompatTextView>(titleProductMrp).visibility =
                (if (item.mrp == -1.0) View.GONE else View.VISIBLE)

            // An app price other than -1.0 is shown with its title, and the selling price and its
            // title drop to normal weight, grey_text and text_small so they read as the secondary
            // price.
            if (item.appPrice != -1.0) {
                itemView.findViewById<AppCompatTextView>(tv_app_discount).text =
                    itemView.context.getString(rupees) + NumberFormatter.format(item.appPrice)
                itemView.findViewById<AppCompatTextView>(tv_app_discount).visible()
                itemView.findViewById<AppCompatTextView>(title_app_price).visible()
                itemView.findViewById<AppCompatTextView>(tvProductSellingPrice)
                    .setTypeface(null, Typeface.NORMAL)
                itemView.findViewById<AppCompatTextView>(titleSellingPrice)
                    .setTypeface(null, Typeface.NORMAL)
                itemView.findViewById<AppCompatTextView>(titleSellingPrice).setTextColor(
                    ContextCompat.getColor(
                        itemView.context,
                        grey_text
                    )
                )
                itemView.findViewById<AppCompatTextView>(tvProductSellingPrice)
                    .setTextColor(ContextCompat.getColor(itemView.context, grey_text))
                itemView.findViewById<AppCompatTextView>(titleSellingPrice)
                    .setTextSizeSp(text_small)
                itemView.findViewById<AppCompatTextView>(tvProductSellingPrice)
                    .setTextSizeSp(text_small)
            } else {
                // With no app price, the selling price leads: bold, accent_green and text_medium.
                // Each property set in one branch is set in the other too, so a reused holder
                // never keeps the previous row's weight, color or size.
                itemView.findViewById<AppCompatTextView>(tv_app_discount).gone()
                itemView.findViewById<AppCompatTextView>(title_app_price).gone()
                itemView.findViewById<AppCompatTextView>(tvProductSellingPrice)
                    .setTypeface(null, Typeface.BOLD)
                itemView.findViewById<AppCompatTextView>(titleSellingPrice)
                    .setTypeface(null, Typeface.BOLD)
                itemView.findViewById<AppCompatTextView>(titleSellingPrice).setTextColor(
                    ContextCompat.getColor(
                        itemView.context,
                        accent_green
                    )
                )
                itemView.findViewById<AppCompatTextView>(tvProductSellingPrice)
                    .setTextColor(ContextCompat.getColor(itemView.context, accent_green))
                itemView.findViewById<AppCompatTextView>(titleSellingPrice)
                    .setTextSizeSp(text_medium)
                itemView.findViewById<AppCompatTextView>(tvProductSellingPrice)
                    .setTextSizeSp(text_medium)
            }
            // A free sample swaps the selling price title for the free_sample text and hides the
            // selling price and both MRP views, overriding the MRP visibility set above even when
            // mrp is not -1.0.
            if (item.freeSample) {
                itemView.findViewById<AppCompatTextView>(titleSellingPrice).text =
                    itemView.context.getString(free_sample)
                itemView.findViewById<AppCompatTextView>(tvProductSellingPrice).gone()
                itemView.findViewById<AppCompatTextView>(titleProductMrp).gone()
                itemView.findViewById<AppCompatTextView>(tvProductMrp).gone()
            } else {
                // Restores the title captured at creation and shows the selling price again, but
                // leaves the MRP views as the -1.0 check set them; a free sample row with mrp 40.0
                // reused for a normal row with mrp 40.0 gets its MRP views shown again by that
                // check.
                itemView.findViewById<AppCompatTextView>(titleSellingPrice).text = sellingPriceTitle
                itemView.findViewById<AppCompatTextView>(tvProductSellingPrice).visible()
            }
            // Written for every item, including free samples whose price view was hidden above.
            itemView.findViewById<AppCompatTextView>(tvProductSellingPrice).text =
                itemView.context.getString(rupees) + NumberFormatter.format(item.productSP)
        }
    }
}
