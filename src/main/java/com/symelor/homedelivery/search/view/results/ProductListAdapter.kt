/*
 * Lists the stores that sell one product inside a search result row, each with its price lines and
 * a cart stepper. Rows come from a fixed list given at construction, and this adapter has no way
 * to replace it; the product row builds a new adapter on each bind instead. onBindViewHolder first
 * sets every text, then works out visibility. A value of -1.0 in mrp or appPrice marks a missing
 * price. The saving tag, add button, stepper and spinner follow from offPrice, appPrice,
 * controlVisible, progress and count. Plus and minus emit codes 514 and 515 with the store item,
 * and the add button forwards its tap to plus.
 */
package com.symelor.homedelivery.search.view.results

import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.RecyclerView
import app.interaction.Interaction
import app.menu.R
import app.ui.util.gone
import app.ui.util.inflate as inflateFromGroup
import app.ui.util.setStrikeThrough
import app.ui.util.visible
import com.symelor.core.utils.NumberFormatter
import com.symelor.data.productlist.DeliveryStoreUiModel
import io.reactivex.subjects.Subject

class ProductListAdapter constructor(
    private val dataSet: List<DeliveryStoreUiModel>,
    private val interaction: Subject<Interaction>
) : RecyclerView.Adapter<ProductListAdapter.ProductItemViewHolder>() {

    override fun onBindViewHolder(holder: ProductItemViewHolder, position: Int) {
        val item = dataSet[position]

        // The first row hides its divider, so lines only appear between stores.
        when (position) {
            0 -> holder.divider.gone()
            else -> holder.divider.visible()
        }

        holder.storeName.setText(item.storeNameWIthFavoriteIcon)
        holder.variantValue.setText(item.unitString)
        // Each price line is a string resource prefix joined to the NumberFormatter output for
        // that amount.
        holder.tag.setText(holder.itemView.context.getString(R.string.save_rupee_sign) + NumberFormatter.format(item.offPrice))
        holder.sellingPrice.setText(holder.itemView.context.getString(R.string.rupees) + NumberFormatter.format(item.sellingPrice))
        holder.offerPrice.setText(holder.itemView.context.getString(R.string.offer_price_colon) + NumberFormatter.format(item.appPrice))
        holder.mrp.setText(holder.itemView.context.getString(R.string.rs_amount) + NumberFormatter.format(item.mrp))
        holder.mrp.setStrikeThrough()

        // -1.0 stands for "no value", so the line is hidden rather than showing a formatted -1.
        holder.mrp.visibility = when (item.mrp) {
            -1.0 -> View.GONE
            else -> View.VISIBLE
        }

        holder.offerPrice.visibility = when (item.appPrice) {
            -1.0 -> View.GONE
            else -> View.VISIBLE
        }

        // the saving tag only shows for large enough savings when there is no offer price
        holder.tag.visibility = when {
            // For example, offPrice 12.0 with appPrice -1.0 shows the tag, offPrice 12.0 with
            // appPrice 45.0 hides it, and offPrice 8.5 hides it whatever appPrice is.
            item.offPrice >= 9.0 -> if (item.appPrice != -1.0) View.GONE else View.VISIBLE
            else -> View.GONE
        }
        holder.productCount.setText(item.count.toString())
        // Add replays the plus click, so the first add and every later increment send the same 514
        // event.
        holder.addButton.setOnClickListener {
            holder.plusButton.performClick()
        }

        holder.plusButton.setOnClickListener {
            interaction.onNext(Interaction(514, item))
        }

        holder.minusButton.setOnClickListener {
            interaction.onNext(Interaction(515, item))
        }

        // When controlVisible is true, exactly one of the spinner, the add button and the stepper
        // is shown. When it is false, all three are hidden.
        if (item.controlVisible) {
            when (item.progress) {
                true -> {
                    holder.controls.gone()
                    holder.addButton.gone()
                    holder.progressBar.visible()
                }
                false -> {
                    holder.progressBar.gone()
                    // A count of 0 shows the add button alone. Any other count, such as 3, shows
                    // the stepper, whose number was already set into productCount above.
                    when (item.count == 0) {
                        true -> {
                            holder.addButton.visible()
                            holder.controls.gone()
                        }
                        false -> {
                            holder.addButton.gone()
                            holder.controls.visible()
                        }
                    }
                }
            }
        } else {
            holder.controls.gone()
            holder.addButton.gone()
            holder.progressBar.gone()
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductItemViewHolder {
        return ProductItemViewHolder(
            parent.inflateFromGroup(R.layout.item_product_list_search)
        )
    }

    override fun getItemCount() = dataSet.size

    class ProductItemViewHolder(containerView: View) : RecyclerView.ViewHolder(containerView) {
        /**
         * Views are found once per holder. The fields are public so onBindViewHolder can write to
         * them directly.
         */
        val divider: View = itemView.findViewById<View>(R.id.divider)
        val variantValue: TextView = itemView.findViewById<View>(R.id.tvVariantValue) as TextView
        val tag: TextView = itemView.findViewById<View>(R.id.tvTag) as TextView
        val offerPrice: TextView = itemView.findViewById(R.id.tvOfferPrice)
        val sellingPrice: TextView = itemView.findViewById(R.id.tvSellingPrice)
        val mrp: TextView = itemView.findViewById(R.id.tvProductMrp)
        val productCount: TextView = itemView.findViewById(R.id.tsProductCount)
        val plusButton: TextView = itemView.findViewById<View>(R.id.tvPlusProduct) as TextView
        val minusButton: TextView = itemView.findViewById<View>(R.id.tvMinusProduct) as TextView
        val storeName: TextView = itemView.findViewById<View>(R.id.tvStoreName) as TextView
        val progressBar: ProgressBar = itemView.findViewById<View>(R.id.progress) as ProgressBar
        val controls: LinearLayoutCompat = itemView.findViewById(R.id.llControls)
        val addButton: TextView = itemView.findViewById(R.id.btnAdd)
    }
}
