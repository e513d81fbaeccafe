/*
 * Shows a list of product cards, each bound from a MonthlySamaanProductUiModel, and turns taps and
 * variant changes on a card into Interaction events pushed onto the shared clickInteractions
 * subject. Callers replace the whole list through updateProducts, which redraws every row. The
 * adapter never changes quantities or selection itself, so a card only changes when new models
 * arrive. Each card shows exactly one of an add button, quantity controls or a progress bar,
 * chosen from the selected variant.
 */
package app.home.saving.carousel

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.recyclerview.widget.RecyclerView
import app.drawable2.LayoutIds
import app.drawable2.StringIds
import app.interaction.Interaction
import app.ui.binding2.ProductCardCarouselBinding
import app.ui.util.CenterType
import app.ui.util.setRemoteImage
import app.ui.util.setStrikeThrough
import app.ui.util.visible
import com.symelor.core.utils.NumberFormatter
import io.reactivex.subjects.Subject
import monthly.product.model.MonthlySamaanProductUiModel

class ProductCarouselAdapter(
    private val clickInteractions: Subject<Interaction>,
    private val products: MutableList<MonthlySamaanProductUiModel> = mutableListOf()
) : RecyclerView.Adapter<ProductCarouselAdapter.ProductViewHolder>() {

    /**
     * Refills the existing backing list instead of swapping the reference, then redraws all rows;
     * an empty list leaves the carousel with no items.
     */
    fun updateProducts(newList: List<MonthlySamaanProductUiModel>) {
        products.clear()
        products.addAll(newList)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ProductViewHolder, position: Int) {
        // The last-product flag is true only at index size - 1, so with 5 products only position 4
        // shows the trailing spacer.
        holder.bind(products[position], position == products.size - 1)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductViewHolder {
        val binding = ProductCardCarouselBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ProductViewHolder(binding)
    }

    override fun getItemCount(): Int = products.size

    /**
     * The id is just the position, so it stays with the slot and does not follow a product when
     * the order changes.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Returning the position gives every row its own view type, so a holder inflated for one
     * position is never pooled for another.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    inner class ProductViewHolder(
        private val binding: ProductCardCarouselBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Every text, visibility and listener is set on each call, because a rebound card keeps
         * whatever the previous bind left on its views.
         */
        fun bind(item: MonthlySamaanProductUiModel, isLastProduct: Boolean) {
            binding.layoutProductCard.txtProductName.text = item.productName
            binding.layoutProductCard.imgProduct.setRemoteImage(item.productImage, false, CenterType.INSIDE)
            val mContext = binding.root.context
            // Both prices are built the same way: the rupees string resource with the formatted
            // number appended directly, with no separator.
            binding.layoutProductCard.txtSellingAmt.text =
                mContext.getString(StringIds.rupees) + NumberFormatter.format(item.selectedVariant.sellingPrice)

            binding.layoutProductCard.txtActualAmt.text =
                mContext.getString(StringIds.rupees) + NumberFormatter.format(item.selectedVariant.mrp)
            binding.layoutProductCard.txtActualAmt.setStrikeThrough()
            // An MRP of -1 hides the struck-through price
            binding.layoutProductCard.txtActualAmt.visibility =
                if (item.selectedVariant.mrp == -1.0) View.GONE else View.VISIBLE

            binding.layoutProductCard.tvOfferSaveAmount.text = item.selectedVariant.displayTag
            binding.layoutProductCard.tvOfferSaveAmount.visibility =
                if (item.selectedVariant.displayTag.isNotEmpty()) View.VISIBLE else View.GONE
            // The share tag and the share icon follow the same isShowShareTag flag.
            binding.layoutProductCard.ivShareTag.visibility =
                if (item.isShowShareTag) View.VISIBLE else View.GONE
            binding.layoutProductCard.ivShareIcon.visibility =
                if (item.isShowShareTag) View.VISIBLE else View.GONE
            binding.flSpace.visibility = if (isLastProduct) View.VISIBLE else View.GONE

            binding.layoutProductCard.spnKg.visible()
            binding.layoutProductCard.txtKg.visible()
            // Products with variants show a dropdown of units and the rest show the selected
            // variant's unit as plain text, so only one of the two stays visible.
            binding.layoutProductCard.txtKg.visibility =
                if (item.hasVariants) View.GONE else View.VISIBLE
            binding.layoutProductCard.spnKg.visibility =
                if (item.hasVariants) View.VISIBLE else View.GONE

            binding.layoutProductCard.txtKg.text = item.selectedVariant.unitString
            // The dropdown lists each variant's unitString in variant order, so a spinner position
            // is also the index into item.variants.
            val weightAdapter = ArrayAdapter<String>(mContext, LayoutIds.item_drop_down_item)
            for (unit in item.variants) {
                weightAdapter.add(unit.unitString)
            }
            binding.layoutProductCard.spnKg.adapter = weightAdapter
            // indexOfFirst gives -1 when no variant is marked selected.
            binding.layoutProductCard.spnKg.setSelection(item.variants.indexOfFirst { it.isSelected })
            binding.layoutProductCard.spnKg.setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parentView: AdapterView<*>?,
                    selectedItemView: View?,
                    position: Int,
                    id: Long
                ) {
                    // Only report a switch to a variant that is not already selected
                    if (!item.variants[position].isSelected) {
                        // The payload pairs the currently selected variant id with the product id
                        // of the variant the user picked.
                        clickInteractions.onNext(
                            Interaction(
                                13006,
                                Pair(item.selectedVariantId, item.variants[position].productId)
                            )
                        )
                    }
                }

                override fun onNothingSelected(parentView: AdapterView<*>?) {
                }
            })

            val quantity = item.selectedVariant.quantity
            binding.layoutProductCard.tvProductCount.text = quantity.toString()
            // While progress is set, only the progress bar shows; otherwise quantity 0 shows the
            // add button, and quantity 2, say, shows the controls with count 2. INVISIBLE keeps
            // the space of the hidden views so the card does not change size.
            binding.layoutProductCard.llcontrols.visibility =
                if (quantity != 0 && !item.selectedVariant.progress) View.VISIBLE
                else View.INVISIBLE
            binding.layoutProductCard.tvAdd.visibility =
                if (quantity == 0 && !item.selectedVariant.progress) View.VISIBLE
                else View.INVISIBLE
            binding.layoutProductCard.pbInProgress.visibility =
                if (item.selectedVariant.progress) View.VISIBLE
                else View.GONE
            // The add button and the plus icon both emit code 13001 with the whole item, while the
            // minus icon emits 13002.
            binding.layoutProductCard.tvAdd.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    clickInteractions.onNext(Interaction(13001, item))
                }
            })
            binding.layoutProductCard.ivMinus.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    clickInteractions.onNext(Interaction(13002, item))
                }
            })
            binding.layoutProductCard.ivPlus.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    clickInteractions.onNext(Interaction(13001, item))
                }
            })
            // The share tag gets a listener that does nothing when clicked.
            binding.layoutProductCard.ivShareTag.setOnClickListener(NoOpClickListener)
            binding.layoutProductCard.imgProduct.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    clickInteractions.onNext(Interaction(13007, item))
                }
            })
        }
    }
}
