/*
 * Renders each RepeatOrderUiModel as a product card with prices, unit, quantity, store name and
 * image, and turns taps into Interaction events. onBindViewHolder hands off to the holder's bind,
 * which rewrites every field and visibility on each call so recycled views carry no stale state.
 * Quantity changes are not applied to the card itself: it emits a copied item with the new
 * quantity and shows the change only once a new list is bound.
 */
package com.symelor.homedelivery.repeatorder.view.cards

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.interaction.Interaction
import app.repeatorder.RepeatOrderUiModel
import app.drawable2.StringIds
import app.ui.binding2.VerticalListCardBinding
import app.ui.util.invisible
import app.ui.util.setRemoteImage
import app.ui.util.setStrikeThrough
import io.reactivex.subjects.Subject

class ParentCardAdapter(private val interactions: Subject<Interaction>) :
    com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate<RepeatOrderUiModel, Any, ParentCardAdapter.ParentCardViewHolder>() {

    override fun isForViewType(item: Any, items: MutableList<Any>, index: Int) = item is RepeatOrderUiModel

    override fun onBindViewHolder(item: RepeatOrderUiModel, holder: ParentCardViewHolder, payloads: MutableList<Any>) {
        holder.bind(item)
    }

    inner class ParentCardViewHolder(private val binding: VerticalListCardBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: RepeatOrderUiModel) {
            binding.verticalCard.txtProductName.text = item.productName
            // The price text is the rupees string resource followed directly by the price value,
            // with no separator added here.
            binding.verticalCard.txtSellingAmt.text =
                binding.root.resources.getString(StringIds.rupees) + item.sellingPrice
            binding.verticalCard.txtActualAmt.text =
                binding.root.resources.getString(StringIds.rupees) + item.mrp
            binding.verticalCard.txtKg.text = item.unitString
            binding.verticalCard.tvProductCount.text = item.quantity.toString()
            // The MRP is always struck through, then shown only when isMrpVisible is set.
            binding.verticalCard.txtActualAmt.setStrikeThrough()

            binding.verticalCard.txtActualAmt.isVisible = item.isMrpVisible
            binding.verticalCard.pbInProgress.isVisible = item.inProgress
            binding.verticalCard.txtOfferSaveAmount.isVisible = item.displayTag.isNotEmpty()
            binding.verticalCard.txtOfferSaveAmount.text = item.displayTag

            // Progress, the stepper and the Add button are mutually exclusive: while in progress
            // only the spinner shows, otherwise quantity 0 shows Add and any other quantity, e.g.
            // 2, shows the stepper.
            binding.verticalCard.llcontrols.isVisible = !item.inProgress && item.quantity != 0
            binding.verticalCard.tvAdd.isVisible = !item.inProgress && item.quantity == 0

            binding.verticalCard.txtShopName.text = item.storeName
            binding.verticalCard.ivShareTag.invisible()
            binding.verticalCard.ivShareIcon.invisible()
            binding.verticalCard.imgProduct.setRemoteImage(imageUrl = item.productImageUrl)

            // Each click publishes an interaction carrying the item with its updated quantity
            binding.verticalCard.tvPlusProduct.setOnClickListener {
                interactions.onNext(Interaction(645, item.copy(quantity = item.quantity + 1)))
            }
            binding.verticalCard.tvMinusProduct.setOnClickListener {
                // Minus sends the quantity minus one, e.g. 1 becomes 0, which on the next bind
                // swaps the stepper for the Add button.
                interactions.onNext(Interaction(646, item.copy(quantity = item.quantity - 1)))
            }
            // Add uses the same code 645 as plus, so from quantity 0 it sends quantity 1.
            binding.verticalCard.tvAdd.setOnClickListener {
                interactions.onNext(Interaction(645, item.copy(quantity = item.quantity + 1)))
            }
            binding.verticalCard.imgProduct.setOnClickListener {
                interactions.onNext(Interaction(647, item))
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup): ParentCardViewHolder {
        return ParentCardViewHolder(VerticalListCardBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }
}
