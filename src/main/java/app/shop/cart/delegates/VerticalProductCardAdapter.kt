/*
 * Draws a cart product from CartHomeListProduct: prices, free-sample label, offer tag, and either
 * a progress bar or quantity controls depending on inProgress. Plus and minus go through change,
 * which leaves the bound item untouched and emits a copy. The next bind therefore shows whatever
 * the cart's own state holds.
 */
package app.shop.cart.delegates

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.cart.model.CartHomeListProduct
import app.interaction.Interaction
import app.ui.binding2.ParentProductCardVerticalBinding
import app.ui.util.setRemoteImage
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import com.symelor.core.utils.NumberFormatter
import io.reactivex.subjects.Subject

/**
 * A product in the cart with its quantity controls. Plus (9007) and minus (9006) emit a copy of the
 * item with the new quantity, which the receiver sends; the shown item keeps the cart's quantity, so
 * a refused change leaves it as it was.
 */
class VerticalProductCardAdapter(
    private val clickInteractions: Subject<Interaction>
) : AbsListItemAdapterDelegate<CartHomeListProduct, Any, VerticalProductCardAdapter.ViewHolder>() {

    override fun isForViewType(item: Any, items: MutableList<Any>, position: Int): Boolean {
        return item is CartHomeListProduct
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        return ViewHolder(ParentProductCardVerticalBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(item: CartHomeListProduct, holder: ViewHolder, payloads: MutableList<Any>) {
        holder.bind(item)
    }

    inner class ViewHolder(private val binding: ParentProductCardVerticalBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: CartHomeListProduct) {
            val card = binding.productCard
            card.imgProduct.setRemoteImage(item.productImage)
            card.txtProductName.text = item.productName
            card.txtKg.text = item.unitString
            // Both prices carry a literal ₹ prefix and are formatted by NumberFormatter.
            card.txtSellingAmt.text = "₹" + NumberFormatter.format(item.productSellingPrice)
            card.txtActualAmt.text = "₹" + NumberFormatter.format(item.productMrp)
            // The MRP shows only when it is above the selling price: 50 against 45 shows it, while
            // 45 against 45 hides it.
            card.txtActualAmt.visibility = if (item.productMrp > item.productSellingPrice) View.VISIBLE else View.GONE
            card.tvProductCount.text = item.productQuantity.toString()
            card.txtFreeSample.visibility = if (item.freeSample) View.VISIBLE else View.GONE
            // An empty tag hides the offer line; any other tag shows it as its text.
            card.txtOfferSaveAmount.visibility = if (item.tag.isNotEmpty()) View.VISIBLE else View.GONE
            card.txtOfferSaveAmount.text = item.tag
            // The add label never shows on this card; only the spinner or the controls do.
            card.tvAdd.visibility = View.GONE
            card.pbInProgress.visibility = if (item.inProgress) View.VISIBLE else View.GONE
            card.llcontrols.visibility = if (item.inProgress) View.GONE else View.VISIBLE
            card.tvPlusProduct.setOnClickListener { change(item, +1, 9007) }
            card.tvMinusProduct.setOnClickListener { change(item, -1, 9006) }
        }

        /**
         * For example, at quantity 2, minus emits 9006 with a copy holding 1, while the bound item
         * keeps 2. The copy keeps every other field of the item. While the bound item is marked
         * inProgress, taps return here without emitting.
         */
        private fun change(item: CartHomeListProduct, by: Int, type: Int) {
            if (item.inProgress) return
            clickInteractions.onNext(Interaction(type, item.copy(productQuantity = item.productQuantity + by)))
        }
    }
}
