/*
 * Renders unavailable cart products as vertical product cards in a list whose items are of any
 * type. isForViewType claims only CartHomeListUnAvailableProduct items, onCreateViewHolder
 * inflates the card binding, and onBindViewHolder passes each item to its holder. The holder fills
 * the card, locks it into a read-only "unavailable" look, and wires the minus button. Taps leave
 * the row only as Interaction objects pushed into the clickInteractions subject, which this
 * delegate shares with whoever subscribes to it.
 */
package app.shop.cart.delegates

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.interaction.Interaction
import app.drawable2.DrawableIds
import app.drawable2.StringIds
import app.ui.binding2.ParentProductCardVerticalBinding
import app.cart.model.CartHomeListUnAvailableProduct
import app.ui.util.gone
import app.ui.util.setRemoteImage
import app.ui.util.visible
import com.symelor.core.utils.NumberFormatter
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import io.reactivex.subjects.Subject

class ProductCartDelegate(
    private val clickInteractions: Subject<Interaction>
) :
    AbsListItemAdapterDelegate<CartHomeListUnAvailableProduct, Any, ProductCartDelegate.ProductCartViewHolder>() {
    override fun isForViewType(item: Any, items: MutableList<Any>, position: Int): Boolean {
        return item is CartHomeListUnAvailableProduct
    }

    override fun onCreateViewHolder(parent: ViewGroup): ProductCartViewHolder {
        return ProductCartViewHolder(
            ParentProductCardVerticalBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    /**
     * Payloads are ignored, so every bind, partial or not, redraws the whole card.
     */
    override fun onBindViewHolder(
        item: CartHomeListUnAvailableProduct,
        holder: ProductCartViewHolder,
        payloads: MutableList<Any>
    ) {
        holder.bind(item)
    }

    /**
     * Inner so the holder can reach the delegate's clickInteractions subject.
     */
    inner class ProductCartViewHolder(private val binding: ParentProductCardVerticalBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: CartHomeListUnAvailableProduct) {
            binding.productCard.imgProduct.setRemoteImage(item.productImage)
            binding.productCard.txtProductName.text = item.productName
            // The rupee sign is prepended to the formatted selling price.
            binding.productCard.txtSellingAmt.text = "₹" + NumberFormatter.format(item.productSellingPrice)
            binding.productCard.txtKg.text = item.unitString
            binding.productCard.tvProductCount.text = item.productQuantity.toString()
            // The progress bar and the controls take opposite states, so exactly one of them
            // shows: inProgress true shows the spinner and hides the controls.
            binding.productCard.pbInProgress.visibility = if (item.inProgress) View.VISIBLE else View.GONE
            binding.productCard.llcontrols.visibility = if (item.inProgress) View.GONE else View.VISIBLE
            binding.productCard.txtKg.text = item.unitString
            // An empty unitString hides the variant container entirely; for example, "" hides it
            // and "500 g" shows it.
            binding.productCard.conVariant.visibility = if (item.unitString.isNotEmpty()) View.VISIBLE else View.GONE
            binding.productCard.txtOfferSaveAmount.gone()
            binding.productCard.tvAdd.gone()
            // The free-sample label is reused here to show the "unavailable" string.
            binding.productCard.txtFreeSample.visible()
            binding.productCard.txtFreeSample.text  = binding.root.context.getString(StringIds.unavailable)
            // The plus button is disabled and given a blurred icon, so the quantity of an
            // unavailable product cannot be raised.
            binding.productCard.tvPlusProduct.also {
                it.isEnabled = false
                it.setImageDrawable(ContextCompat.getDrawable(binding.root.context, DrawableIds.ic_add_blur))
            }
            binding.productCard.llcontrols.setBackgroundResource(DrawableIds.bg_spinner)

            // Only the minus button stays active. Its listener is replaced on every bind, so a
            // recycled holder always emits the item it currently shows, tagged with code 9008.
            binding.productCard.tvMinusProduct.setOnClickListener {
                clickInteractions.onNext(
                    Interaction(
                        9008,
                        item
                    )
                )
            }
        }
    }
}
