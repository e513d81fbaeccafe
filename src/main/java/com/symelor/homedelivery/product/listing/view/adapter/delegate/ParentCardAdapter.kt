/*
 * An adapter delegate that claims each ProductListUiModel in a mixed list and binds it to a
 * vertical product card. The card shows name, prices, unit, quantity, tag and share markers.
 * Image, plus, minus and add clicks become Interactions on the subject passed in. The progress
 * flag and the quantity choose between a spinner, the quantity stepper and the add button.
 */
package com.symelor.homedelivery.product.listing.view.adapter.delegate

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.interaction.Interaction
import app.common.ui.R
import app.ui.binding2.VerticalListCardBinding
import app.ui.util.setRemoteImage
import app.ui.util.setStrikeThrough
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import com.symelor.data.productlist.ProductListUiModel
import io.reactivex.subjects.Subject

class ParentCardAdapter(
    private val interactions: Subject<Interaction>
) : AbsListItemAdapterDelegate<ProductListUiModel, Any, ParentCardAdapter.ParentCardViewHolder>() {

    override fun isForViewType(item: Any, items: MutableList<Any>, position: Int): Boolean {
        // Any other item type is left to the other delegates registered with the same manager.
        return item is ProductListUiModel
    }

    override fun onBindViewHolder(item: ProductListUiModel, holder: ParentCardViewHolder, payloads: MutableList<Any>) {
        holder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup): ParentCardViewHolder {
        val binding = VerticalListCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ParentCardViewHolder(binding)
    }

    inner class ParentCardViewHolder(private val binding: VerticalListCardBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: ProductListUiModel) {
            with(binding.verticalCard) {
                txtProductName.text = item.productName
                // The selling price goes through toInt before display, while the MRP is appended
                // directly.
                txtSellingAmt.text =
                    binding.root.resources.getString(R.string.rupees) + item.productSP.toInt()
                txtActualAmt.text =
                    binding.root.resources.getString(R.string.rupees) + item.productMRP
                txtKg.text = item.unitString
                tvProductCount.text = item.quantity.toString()
                txtActualAmt.setStrikeThrough()
                // An MRP of -1 hides the struck-through price.
                txtActualAmt.visibility =
                    if (item.productMRP == -1) View.GONE else View.VISIBLE
                pbInProgress.visibility = if (item.progress) View.VISIBLE else View.GONE
                txtOfferSaveAmount.visibility =
                    if (item.displayTag.isNotEmpty()) View.VISIBLE else View.GONE
                txtOfferSaveAmount.text = item.displayTag
                // The stepper and add button are exclusive. While progress is set, both hide.
                // Otherwise quantity 0 shows add and any other quantity shows the stepper, for
                // example quantity 2 shows the stepper reading 2.
                llcontrols.visibility =
                    if (item.progress || item.quantity == 0) View.GONE else View.VISIBLE
                tvAdd.visibility =
                    if (item.progress || item.quantity != 0) View.GONE else View.VISIBLE
                // Both share views follow showShareTag, and the tag is also disabled when hidden.
                ivShareTag.visibility = if (item.showShareTag) View.VISIBLE else View.GONE
                ivShareIcon.visibility = if (item.showShareTag) View.VISIBLE else View.GONE
                ivShareTag.isEnabled = item.showShareTag
                imgProduct.setRemoteImage(imageUrl = item.productImage)
                // Each listener captures the item of this bind, so a recycled card reports its
                // current product.
                imgProduct.setOnClickListener {
                    interactions.onNext(Interaction(520, item))
                }
                tvPlusProduct.setOnClickListener {
                    interactions.onNext(Interaction(514, item))
                }
                tvMinusProduct.setOnClickListener {
                    interactions.onNext(Interaction(515, item))
                }
                // Add sends the same code as plus, so the first add and later increments reach the
                // subscriber alike.
                tvAdd.setOnClickListener {
                    interactions.onNext(Interaction(514, item))
                }
                ivShareTag.setOnClickListener(NoOpClickListener)
            }
        }
    }

    object NoOpClickListener : View.OnClickListener {
        override fun onClick(v: View?) {}
    }

}
