/*
 * Binds one DeliveryProductUiModel to a product row and turns its add and remove taps into
 * interaction events. Every shown value comes from the first entry of storesSellingProduct, so
 * that list must be non-empty or first() throws. Clicks never change the bound item; each emits a
 * copied item with an adjusted count on the subject the adapter passes in. The row changes only
 * when a new item is bound.
 */
package com.symelor.homedelivery.popularproducts.view.adapter

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.extensions.getEmptyString as emptyString
import app.interaction.Interaction
import com.symelor.homedelivery.R
import app.menu.DrawableRes
import app.menu.StringResources
import app.ui.bindings.ItemProductBinding
import app.ui.util.gone
import app.ui.util.setRemoteImage
import app.ui.util.visible
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import com.symelor.core.utils.NumberFormatter
import com.symelor.data.productlist.DeliveryProductUiModel
import io.reactivex.subjects.PublishSubject

class ProductItemDelegate(
    private val interactions: PublishSubject<Interaction>
) : AbsListItemAdapterDelegate<DeliveryProductUiModel, Any, ProductItemDelegate.ProductViewHolder>() {
    /**
     * Claims any DeliveryProductUiModel; every other item type is left to the adapter's other
     * delegates.
     */
    override fun isForViewType(item: Any, items: MutableList<Any>, position: Int): Boolean =
        item is DeliveryProductUiModel

    override fun onBindViewHolder(
        item: DeliveryProductUiModel,
        holder: ProductViewHolder,
        payloads: MutableList<Any>
    ) {
        with(holder.binding) {
            ivProductImage.setRemoteImage(
                item.imageUrl,
                placeholderResId = DrawableRes.ic_placeholder,
                resId = DrawableRes.ic_placeholder
            )

            // The save label is the save_rupees string followed by the formatted discount, and it
            // is shown only when isDiscountVisible is true.
            tvProductSaveValue.text = root.context.getString(StringResources.save_rupees) +
                    NumberFormatter.format(item.storesSellingProduct.first().discount)
            tvProductSaveValue.visibility =
                if (item.storesSellingProduct.first().isDiscountVisible) View.VISIBLE else View.GONE
            tvStoreName.text =
                item.storesSellingProduct.first().storeNameWIthFavoriteIcon
            tvProductName.text = item.displayName
            tvCustomizableProduct.visibility =
                if (item.storesSellingProduct.first().isCustomizableProduct) View.VISIBLE else View.GONE
            tvProductCount.text = item.storesSellingProduct.first().count.toString()

            // Three exclusive states. While progress is true, only the spinner shows. Otherwise a
            // count of 0 shows btnAdd, and any other count shows cardControls.
            if (item.storesSellingProduct.first().progress) {
                progress.visible()
                btnAdd.gone()
                cardControls.gone()
            } else {
                progress.gone()
                btnAdd.visibility =
                    if (item.storesSellingProduct.first().count == 0) View.VISIBLE else View.GONE
                cardControls.visibility =
                    if (item.storesSellingProduct.first().count == 0) View.GONE else View.VISIBLE
            }

            // The trailing space separates the selling price from what follows. Its length marks
            // where the bold black spans end.
            val sellingPriceText = root.context.getString(StringResources.rupees) +
                    NumberFormatter.format(item.storesSellingProduct.first().sellingPrice) + " "
            var price = sellingPriceText
            // Example: selling price 90, discount visible, MRP 100, customizable with unit /kg
            // gives "<rupees>90 <rupees>100 /kg". With neither discount nor customization, only
            // the selling part remains.
            price += if (!item.storesSellingProduct.first().isDiscountVisible) emptyString()
            else root.context.getString(StringResources.rupees) +
                    NumberFormatter.format(item.storesSellingProduct.first().mrp) + " "
            price += if (item.storesSellingProduct.first().isCustomizableProduct)
                item.storesSellingProduct.first().unitString
            else emptyString()
            // Selling price in bold black, everything after it in grey
            val spannablePrice = SpannableString.valueOf(price)
            spannablePrice.setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(root.context, R.color.text_black)
                ),
                0,
                sellingPriceText.length,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )
            spannablePrice.setSpan(
                StyleSpan(Typeface.BOLD),
                0,
                sellingPriceText.length,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )
            // The grey span runs from the end of the selling price to the end of the text. When
            // nothing follows, start equals length and the span covers nothing.
            spannablePrice.setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(root.context, R.color.grey_text)
                ),
                sellingPriceText.length,
                spannablePrice.length,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )
            tvProductPriceAttrs.text = spannablePrice

            // Listeners are set again on every bind, so each captures the item bound now. A reused
            // holder would otherwise report the product it showed before.
            holder.binding.btnAdd.setOnClickListener {
                // Sends a copy with count 1 that keeps only the first store entry.
                interactions.onNext(
                    Interaction(
                        375,
                        item.copy(
                            storesSellingProduct = listOf(
                                item.storesSellingProduct.first().copy(count = 1)
                            )
                        )
                    )
                )
            }

            holder.binding.tvAddProduct.setOnClickListener {
                // Increment: the first store's count plus one, so 2 becomes 3. It is sent with the
                // same code 375 as the first add.
                interactions.onNext(
                    Interaction(
                        375,
                        item.copy(
                            storesSellingProduct = listOf(
                                item.storesSellingProduct.first().copy(
                                    count = item.storesSellingProduct.first().count + 1
                                )
                            )
                        )
                    )
                )
            }

            holder.binding.tvRemoveProduct.setOnClickListener {
                // Decrement uses code 376. From count 1 it sends 0, which, once rebound, shows
                // btnAdd again.
                interactions.onNext(
                    Interaction(
                        376,
                        item.copy(
                            storesSellingProduct = listOf(
                                item.storesSellingProduct.first().copy(
                                    count = item.storesSellingProduct.first().count - 1
                                )
                            )
                        )
                    )
                )
            }
        }
    }

    /**
     * Inflates without attaching to the parent; RecyclerView attaches the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup): ProductViewHolder =
        ProductViewHolder(
            ItemProductBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    inner class ProductViewHolder(val binding: ItemProductBinding) :
        RecyclerView.ViewHolder(binding.root)
}
