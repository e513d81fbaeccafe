/*
 * Binds a fixed list of stores selling one product. Each row shows the store name, unit, tag,
 * three prices and a quantity stepper. Each click becomes an Interaction that carries the row's
 * DeliveryStoreUiModel and goes onto the shared subject. For customizable products, plus, minus
 * and the customize icon all send code 518 instead of 514 or 515. The controlVisible and progress
 * flags, together with the relevant count, decide whether the add button, the stepper or a spinner
 * is shown.
 */
package com.symelor.homedelivery.product.listing.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.interaction.Interaction
import app.common.homedelivery.R
import app.ui.binding2.ListProductStoreBinding
import app.ui.util.gone
import app.ui.util.setStrikeThrough
import app.ui.util.visible
import com.symelor.core.utils.NumberFormatter
import com.symelor.data.productlist.DeliveryStoreUiModel
import io.reactivex.subjects.Subject

class StoreListAdapter(private val dataSet: List<DeliveryStoreUiModel>, private val interaction: Subject<Interaction>) :
    RecyclerView.Adapter<StoreListAdapter.StoreListViewHolder>() {

    class StoreListViewHolder(val binding: ListProductStoreBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int {
        return dataSet.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StoreListViewHolder {
        return StoreListViewHolder(
            ListProductStoreBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: StoreListViewHolder, position: Int) {
        val storeUiModel = dataSet[position]
        val binding = holder.binding
        // Only the first row hides its divider, so lines appear only between rows.
        if (position == 0) {
            binding.divider.gone()
        } else binding.divider.visible()
        binding.tvCustomizable.visibility = if (storeUiModel.isCustomizableProduct) View.VISIBLE else View.GONE
        // The customize icon needs a customizable product and a non-empty unit string, while the
        // label needs only the first.
        binding.ivCustomizable.visibility = if (storeUiModel.isCustomizableProduct && storeUiModel.unitString.isNotEmpty()) {
            View.VISIBLE
        } else {
            View.GONE
        }
        binding.tvStoreName.text = storeUiModel.storeNameWIthFavoriteIcon
        binding.tvVariantValue.text = storeUiModel.unitString
        binding.tvTag.text = storeUiModel.displayTag
        // Each price is a localized prefix followed by the amount formatted by NumberFormatter.
        binding.tvSellingPrice.text =
            holder.itemView.context.getString(R.string.rupees) + NumberFormatter.format(storeUiModel.sellingPrice)
        binding.tvOfferPrice.text =
            holder.itemView.context.getString(R.string.offer_price_colon) + NumberFormatter.format(storeUiModel.appPrice)
        binding.tvProductMrp.text =
            holder.itemView.context.getString(R.string.rs_amount) + NumberFormatter.format(storeUiModel.mrp)
        binding.tvProductMrp.setStrikeThrough()

        // A value of -1.0 hides that price; its text is still set above but not shown.
        if (storeUiModel.mrp == -1.0)
            binding.tvProductMrp.visibility = View.GONE
        else
            binding.tvProductMrp.visibility = View.VISIBLE
        if (storeUiModel.appPrice == -1.0)
            binding.tvOfferPrice.visibility = View.GONE
        else
            binding.tvOfferPrice.visibility = View.VISIBLE

        binding.tvTag.visibility = if (storeUiModel.displayTag.isNotEmpty()) View.VISIBLE else View.GONE

        // Customizable products show totalCount and all others show count; the same split decides
        // add versus stepper below.
        val productCount = if (storeUiModel.isCustomizableProduct) storeUiModel.totalCount else storeUiModel.count

        binding.tsProductCount.text = productCount.toString()
        // Listeners are set again on every bind, replacing those of the recycled row, so each
        // click carries the current storeUiModel.
        binding.btnAdd.setOnClickListener(ProxyClickListener(binding))
        binding.llStoreName.setOnClickListener {
            interaction.onNext(Interaction(519, storeUiModel))
        }
        binding.ivCustomizable.setOnClickListener {
            if (storeUiModel.isCustomizableProduct)
                interaction.onNext(Interaction(518, storeUiModel))
        }
        binding.tvPlusProduct.setOnClickListener {
            if (storeUiModel.isCustomizableProduct) {
                interaction.onNext(Interaction(518, storeUiModel))
            } else {
                interaction.onNext(Interaction(514, storeUiModel))
            }
        }
        binding.tvMinusProduct.setOnClickListener {
            if (storeUiModel.isCustomizableProduct) {
                interaction.onNext(Interaction(518, storeUiModel))
            } else {
                interaction.onNext(Interaction(515, storeUiModel))
            }
        }
        // The spinner replaces both the add button and the stepper while progress is set.
        if (storeUiModel.controlVisible) {
            if (storeUiModel.progress) {
                binding.llControls.gone()
                binding.btnAdd.gone()
                binding.progress.visible()
            } else {
                binding.progress.gone()
                // Add shows only when the relevant count is zero, for example a non-customizable
                // row with count 0 or a customizable row with totalCount 0.
                binding.btnAdd.visibility =
                    if ((storeUiModel.count == 0 && !storeUiModel.isCustomizableProduct) || (storeUiModel.totalCount == 0 && storeUiModel.isCustomizableProduct)) View.VISIBLE else View.GONE
                // This is the complement of the add condition: a non-customizable row needs count
                // != 0 and a customizable row needs totalCount != 0, so exactly one of the add
                // button and the stepper is visible.
                binding.llControls.visibility =
                    if ((storeUiModel.count != 0 || storeUiModel.isCustomizableProduct) && (storeUiModel.totalCount != 0 || !storeUiModel.isCustomizableProduct)) View.VISIBLE else View.GONE
            }
        } else {
            // Without controls, all three are hidden whatever the counts are.
            binding.llControls.gone()
            binding.btnAdd.gone()
            binding.progress.gone()
        }
    }

    // Forwards a click on the add button to the plus button.
    class ProxyClickListener(val binding: ListProductStoreBinding) : View.OnClickListener {
        override fun onClick(view: View) {
            // performClick runs the plus listener, so add sends 518 for customizable products and
            // 514 otherwise.
            binding.tvPlusProduct.performClick()
        }
    }
}
