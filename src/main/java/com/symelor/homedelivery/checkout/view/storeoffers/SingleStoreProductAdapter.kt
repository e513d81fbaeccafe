/*
 * Lists one store's checkout products in a RecyclerView, backed by a fixed list given at
 * construction. Each row is inflated through view binding and filled by its holder's bind method.
 * bind is also told whether the row is the last one, so that row's divider can be hidden. The
 * price text is the rupee string resource followed by the formatted price.
 */
package com.symelor.homedelivery.checkout.view.storeoffers

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.checkout.model.ProductModel
import app.ui.bindings.ItemCheckoutSingleStoreProductBinding
import app.drawable2.StringIds
import app.ui.util.setRemoteImage
import com.symelor.core.utils.NumberFormatter

internal class SingleStoreProductAdapter(private val dataSet: List<ProductModel>): RecyclerView.Adapter<SingleStoreProductAdapter.SingleStoreProductViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SingleStoreProductViewHolder {
        val binding = ItemCheckoutSingleStoreProductBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SingleStoreProductViewHolder(binding)
    }

    override fun getItemCount(): Int{
        return dataSet.size
    }

    override fun onBindViewHolder(holder: SingleStoreProductViewHolder, position: Int) {
        // With 3 items, position 2 equals size − 1, so only the third row counts as last and hides
        // its divider.
        holder.bind(dataSet[position], position == dataSet.size - 1)
    }

    inner class SingleStoreProductViewHolder(
        private val binding: ItemCheckoutSingleStoreProductBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Read from the bound root on each access, so it always matches the view this holder
         * wraps.
         */
        private val context get() = binding.root.context

        fun bind(item: ProductModel, isLastItem: Boolean) {
            binding.apply {
                divider.isGone = isLastItem
                productImage.setRemoteImage(item.productImage)
                productNameText.text = item.productName
                productPriceText.text = context.getString(StringIds.rupees) + NumberFormatter.format(item.price)
                productPriceText.isVisible = item.isFeatured
                prescriptionRequiredLayout.isVisible = item.isInStock
                productUnitText.text = item.productUnit
            }
        }
    }
}
