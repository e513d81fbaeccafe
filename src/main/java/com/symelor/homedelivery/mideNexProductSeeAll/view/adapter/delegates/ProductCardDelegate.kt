/*
 * Renders product cards with prices, a tag, share badges, a unit picker and quantity controls, and
 * turns taps into Interaction events on the subject it is given. isForViewType claims only
 * MonthlySamaanProductUiModel items, onCreateViewHolder inflates the card, and onBindViewHolder
 * hands the item to ProductViewHolder.bindItem. bindItem sets every view and reassigns every
 * listener on each call, so a recycled holder reports events for the item it was last bound to.
 */
package com.symelor.homedelivery.mideNexProductSeeAll.view.adapter.delegates

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.recyclerview.widget.RecyclerView
import app.interaction.Interaction
import app.common.ui.R
import app.ui.binding2.ItemElasticSearchProductBinding
import monthly.product.model.MonthlySamaanProductUiModel
import app.ui.util.setRemoteImage
import app.ui.util.setStrikeThrough
import app.ui.util.visible
import com.symelor.core.utils.NumberFormatter
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import io.reactivex.subjects.Subject

class ProductCardDelegate(private val clickInteractions: Subject<Interaction>) :
    AbsListItemAdapterDelegate<MonthlySamaanProductUiModel, Any, ProductCardDelegate.ProductViewHolder>() {

    override fun isForViewType(
        item: Any,
        items: MutableList<Any>,
        position: Int
    ) = item is MonthlySamaanProductUiModel

    override fun onBindViewHolder(
        item: MonthlySamaanProductUiModel,
        holder: ProductViewHolder,
        payloads: MutableList<Any>
    ) {
        holder.bindItem(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup) =
        ProductViewHolder(
            ItemElasticSearchProductBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    inner class ProductViewHolder(private val binding: ItemElasticSearchProductBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindItem(item: MonthlySamaanProductUiModel) {
            binding.tvProductName.text = item.productName
            binding.ivProductImage.setRemoteImage(item.productImage)
            // Both prices are the rupees string resource followed by NumberFormatter.formatPrice
            // of the selected variant's value.
            binding.tvProductSp.text =
                binding.root.context.getString(R.string.rupees) + NumberFormatter.formatPrice(item.selectedVariant.sellingPrice)

            binding.tvProductMrp.text =
                binding.root.context.getString(R.string.rupees) + NumberFormatter.formatPrice(item.selectedVariant.mrp)
            binding.tvProductMrp.setStrikeThrough()

            binding.tvTag.text = item.selectedVariant.displayTag
            // Only an MRP of exactly -1.0 hides the struck-through price; 0.0 or any other value
            // shows it.
            binding.tvProductMrp.visibility = if (item.selectedVariant.mrp == -1.0) View.GONE else View.VISIBLE
            binding.tvTag.visibility =
                if (item.selectedVariant.displayTag.isNotEmpty()) View.VISIBLE else View.GONE
            binding.ivShareTag.visibility = if (item.isShowShareTag) View.VISIBLE else View.GONE
            binding.ivShareIcon.visibility = if (item.isShowShareTag) View.VISIBLE else View.GONE

            binding.txtKg.visible()
            binding.spinnerUnit.visible()
            // These two assignments decide the final state: with hasVariants the unit spinner
            // shows and the fixed unit text hides, otherwise the reverse.
            binding.txtKg.visibility = if (item.hasVariants) View.GONE else View.VISIBLE
            binding.spinnerUnit.visibility = if (item.hasVariants) View.VISIBLE else View.GONE
            binding.txtKg.text = item.selectedVariant.unitString
            // A new adapter is built on each bind with one entry per variant in list order, so
            // spinner position i stands for item.variants[i].
            binding.spinnerUnit.adapter = ArrayAdapter<String>(binding.root.context, R.layout.item_drop_down_item).apply {
                item.variants.forEach { variant ->
                    add(variant.unitString)
                }
            }
            // indexOfFirst gives -1 when no variant is marked selected, and that -1 is what
            // reaches setSelection.
            binding.spinnerUnit.setSelection(item.variants.indexOfFirst { it.isSelected })
            binding.spinnerUnit.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                // The isSelected check drops picks of the variant already chosen, including the
                // callback a Spinner can raise for the position set by setSelection, so only a
                // real change emits.
                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    // switch to another variant of the product
                    if(!item.variants[position].isSelected)
                        // Event 13006 carries the current selectedVariantId and the picked
                        // variant's productId, e.g. Pair(10, 12) when position 2 holds product 12.
                        clickInteractions.onNext(Interaction(
                            13006,
                            Pair(item.selectedVariantId, item.variants[position].productId)
                        ))
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {}
            }

            binding.tvQuantity.text = item.selectedVariant.quantity.toString()
            // Quantity and progress pick the controls: quantity 0 without progress shows only
            // btnAdd, quantity 3 without progress shows only clControls, and progress shows only
            // the progress bar.
            binding.clControls.visibility =
                if (item.selectedVariant.quantity == 0 || item.selectedVariant.progress) View.INVISIBLE else View.VISIBLE
            binding.btnAdd.visibility =
                if (item.selectedVariant.quantity == 0 && !item.selectedVariant.progress) View.VISIBLE else View.INVISIBLE
            binding.pbInProgress.visibility =
                if (item.selectedVariant.progress) View.VISIBLE else View.GONE

            // 13001: add one, 13002: remove one, 13007: product image tapped
            binding.btnAdd.setOnClickListener {
                // btnAdd and tvPlusProduct emit the same 13001 event, so a receiver cannot tell a
                // first add from an increment.
                clickInteractions.onNext(Interaction(13001, item))
            }

            binding.tvMinusProduct.setOnClickListener {
                clickInteractions.onNext(Interaction(13002, item))
            }

            binding.tvPlusProduct.setOnClickListener {
                clickInteractions.onNext(Interaction(13001, item))
            }

            binding.ivProductImage.setOnClickListener {
                clickInteractions.onNext(Interaction(13007, item))
            }
        }
    }
}
