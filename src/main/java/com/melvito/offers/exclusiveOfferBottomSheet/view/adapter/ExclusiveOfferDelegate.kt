/*
 * Binds each DeliveryStoreUiModel row of the exclusive offer list. The delegate claims those items
 * and inflates a row binding, and its ViewHolder fills in the unit, prices, shop name and the add
 * or remove button. Button taps are pushed onto the subject the delegate was built with, which
 * ExclusiveOfferAdapter exposes as interactions.
 */
package com.melvito.offers.exclusiveOfferBottomSheet.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.interaction.Interaction
import app.ui.util.setStrikeThrough
import com.melvito.offers.R
import app.offer.ui.ExclusiveOfferItemBinding
import com.symelor.core.utils.NumberFormatter
import com.symelor.data.productlist.DeliveryStoreUiModel
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import io.reactivex.subjects.Subject

class ExclusiveOfferDelegate(private val clickInteractions: Subject<Interaction>) : AbsListItemAdapterDelegate<DeliveryStoreUiModel, Any, ExclusiveOfferDelegate.ViewHolder>() {
    /**
     * Only DeliveryStoreUiModel items are taken, so any other type in the list falls to the
     * adapter's other delegates.
     */
    override fun isForViewType(item: Any, items: List<Any>, position: Int): Boolean {
        return item is DeliveryStoreUiModel
    }

    override fun onBindViewHolder(item: DeliveryStoreUiModel, holder: ViewHolder, payloads: List<Any>) {
        holder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        // attachToRoot is false because RecyclerView adds the row view itself.
        return ViewHolder(ExclusiveOfferItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false))
    }

    inner class ViewHolder(private val binding: ExclusiveOfferItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: DeliveryStoreUiModel) {
            with(binding) {
                tvProductUnit.text = item.unitString
                // Each price is the rupees string followed by the formatted number, and the MRP is
                // struck through.
                tvProductSp.text = itemView.context.getString(R.string.rupees) + NumberFormatter.format(item.sellingPrice)
                tvProductMrp.text = itemView.context.getString(R.string.rupees) + NumberFormatter.format(item.mrp)
                tvOfferPrice.text = itemView.context.getString(R.string.offer_price_colon) + NumberFormatter.format(item.appPrice)
                tvProductMrp.setStrikeThrough()
                // -1.0 marks a missing price. An item with mrp -1.0 hides the MRP view, and
                // appPrice -1.0 hides the offer price line, though both texts are still set above.
                tvProductMrp.visibility = if (item.mrp == -1.0) View.GONE else View.VISIBLE
                tvOfferPrice.visibility = if (item.appPrice == -1.0) View.GONE else View.VISIBLE
                tvShopName.text = item.storeDetails.displayName
                progressBar.visibility = if (item.progress) View.VISIBLE else View.GONE
                // While item.progress is true the spinner shows and the button is INVISIBLE rather
                // than GONE, so it keeps its space in the row.
                addButton.visibility = if (item.progress) View.INVISIBLE else View.VISIBLE
                // For example, count 2 gives a grey Remove button and count 0 a primary-colored
                // Add button, with text color and outline changing together.
                if (item.count > 0) {
                    addButton.setText(R.string.remove)
                    addButton.setTextColor(ContextCompat.getColor(itemView.context, R.color.checkout_sub_title_grey))
                    addButton.strokeColor = ContextCompat.getColorStateList(itemView.context, R.color.checkout_sub_title_grey)
                } else {
                    addButton.setText(R.string.add)
                    addButton.setTextColor(ContextCompat.getColor(itemView.context, R.color.colorPrimary))
                    addButton.strokeColor = ContextCompat.getColorStateList(itemView.context, R.color.colorPrimary)
                }
                // 102 removes the item from the cart, 101 adds it
                addButton.setOnClickListener {
                    // The listener captures the item from this bind, so the count checked is the
                    // one at bind time; the next bind replaces the listener.
                    if (item.count > 0) {
                        clickInteractions.onNext(Interaction(102, item))
                    } else {
                        clickInteractions.onNext(Interaction(101, item))
                    }
                }
            }

        }
    }
}
