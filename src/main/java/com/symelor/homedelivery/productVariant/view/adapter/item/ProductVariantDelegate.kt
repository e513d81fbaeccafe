/*
 * Binds one ProductVariant to a list row: its unit text, rupee-prefixed selling price and MRP, the
 * cart count, and which of the add button, count controls, progress bar or unavailable label is
 * shown. The adapter's delegate manager asks isForViewType to claim ProductVariant items, creates
 * the holder from the item_product_variant layout, then calls bind for each position. Button taps
 * become Interaction objects pushed into the subject the adapter supplied, so whoever listens
 * there decides what changes and sends back new items.
 */
package com.symelor.homedelivery.productVariant.view.adapter.item

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import app.interaction.Interaction
import app.shared.delivery.R.id.btnAdd
import app.shared.delivery.R.id.llcontrols
import app.shared.delivery.R.id.pbInProgress
import app.shared.delivery.R.id.tvMinusProduct
import app.shared.delivery.R.id.tvPlusProduct
import app.shared.delivery.R.id.tvProductCount
import app.shared.delivery.R.id.tvUnavailable
import app.shared.delivery.R.id.tvVariantMrp
import app.shared.delivery.R.id.tvVariantQuantity
import app.shared.delivery.R.id.tvVariantSp
import app.shared.delivery.R.layout.item_product_variant
import app.shared.delivery.R.string.rupees
import app.ui.util.gone
import app.ui.util.inflate as inflateFromGroup
import app.ui.util.visible
import com.google.android.material.textview.MaterialTextView
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import com.symelor.core.utils.NumberFormatter
import com.symelor.data.product.variant.ProductVariant
import io.reactivex.subjects.Subject

/**
 * Shared with the owning adapter; this delegate only writes to it.
 */
class ProductVariantDelegate(
    private val clickInteractions: Subject<Interaction>,
) : AbsListItemAdapterDelegate<ProductVariant, Any, ProductVariantDelegate.ProductVariantViewHolder>() {
    override fun isForViewType(
        item: Any,
        items: MutableList<Any>,
        position: Int,
    ): Boolean {
        // Any other item type is left for another registered delegate.
        return item is ProductVariant
    }

    override fun onBindViewHolder(
        item: ProductVariant,
        holder: ProductVariantViewHolder,
        payloads: MutableList<Any>,
    ) {
        holder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup): ProductVariantViewHolder {
        return ProductVariantViewHolder(parent.inflateFromGroup(item_product_variant))
    }

    inner class ProductVariantViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(item: ProductVariant) {
            itemView.findViewById<AppCompatTextView>(tvVariantQuantity).text = item.unitString
            itemView.findViewById<AppCompatTextView>(tvVariantSp).text =
                itemView.context.getString(rupees) + NumberFormatter.format(item.sellingPrice)
            // The MRP text is written even when it is -1.0; the visibility below then hides it.
            itemView.findViewById<AppCompatTextView>(tvVariantMrp).text =
                itemView.context.getString(rupees) + NumberFormatter.format(item.mrp)
            // an MRP of -1.0 means there is none to show
            itemView.findViewById<AppCompatTextView>(tvVariantMrp).visibility =
                (if (item.mrp == -1.0) View.GONE else View.VISIBLE)
            itemView.findViewById<AppCompatTextView>(tvProductCount).text = "${item.quantity}"
            // Every branch sets the visibility of all four state views, because a recycled row
            // keeps whatever the previous item left showing.
            if (item.isAvailable) {
                itemView.findViewById<MaterialTextView>(tvUnavailable).gone()
                // While progress is true, only the spinner is shown in place of the add button and
                // the count controls.
                if (item.progress) {
                    itemView.findViewById<LinearLayout>(llcontrols).gone()
                    itemView.findViewById<AppCompatTextView>(btnAdd).gone()
                    itemView.findViewById<ProgressBar>(pbInProgress).visible()
                } else {
                    itemView.findViewById<ProgressBar>(pbInProgress).gone()
                    // A count of 0 shows the add button alone; a count of 2 hides the add button
                    // and shows the controls with 2 in the count.
                    itemView.findViewById<AppCompatTextView>(btnAdd).visibility =
                        (if (item.quantity == 0) View.VISIBLE else View.GONE)
                    itemView.findViewById<LinearLayout>(llcontrols).visibility =
                        (if (item.quantity == 0) View.GONE else View.VISIBLE)
                }
            } else {
                // An unavailable variant shows only the label, whatever its quantity or progress.
                itemView.findViewById<LinearLayout>(llcontrols).gone()
                itemView.findViewById<AppCompatTextView>(btnAdd).gone()
                itemView.findViewById<ProgressBar>(pbInProgress).gone()
                itemView.findViewById<MaterialTextView>(tvUnavailable).visible()
            }

            // 515 is sent by the minus button, 514 by the plus and add buttons
            itemView.findViewById<AppCompatImageView>(tvMinusProduct).setOnClickListener {
                clickInteractions.onNext(Interaction(515, item))
            }
            // Listeners are replaced on every bind so each lambda captures the item now in this
            // row, not the one it held before recycling.
            itemView.findViewById<AppCompatImageView>(tvPlusProduct).setOnClickListener {
                clickInteractions.onNext(Interaction(514, item))
            }

            // The add button sends the same code as plus, so adding from a zero count and
            // incrementing reach the listener the same way.
            itemView.findViewById<AppCompatTextView>(btnAdd).setOnClickListener {
                clickInteractions.onNext(Interaction(514, item))
            }
        }
    }
}
