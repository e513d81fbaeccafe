/*
 * Draws a product card from a ProductUiModel through the nested layoutStoreCard views: name,
 * prices, unit, quantity, offer tag, share badges and add/remove controls. isForViewType claims
 * only ProductUiModel items, onCreateViewHolder inflates the card, and
 * StoreCardViewHolder.bindItem sets every view and listener on each bind. Taps become Interaction
 * events on the subject passed in, each carrying the whole item.
 */
package com.symelor.homedelivery.mideNexProductSeeAll.view.adapter.delegates

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.interaction.Interaction
import app.common.ui.R
import app.common.ui.databinding.ParentCardForVerticalListBinding
import app.midenex.model.ProductUiModel
import app.ui.util.setRemoteImage
import app.ui.util.setStrikeThrough
import e.e.a.b
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import io.reactivex.subjects.Subject

class StoreCardDelegate(private val interactions: Subject<Interaction>) :
    AbsListItemAdapterDelegate<ProductUiModel, Any, StoreCardDelegate.StoreCardViewHolder>() {

    override fun isForViewType(
        item: Any,
        items: MutableList<Any>,
        position: Int
    ) = item is ProductUiModel

    override fun onBindViewHolder(
        item: ProductUiModel,
        holder: StoreCardViewHolder,
        payloads: MutableList<Any>
    ) {
        holder.bindItem(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup) =
        StoreCardViewHolder(
            ParentCardForVerticalListBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )

    inner class StoreCardViewHolder(private val binding: ParentCardForVerticalListBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindItem(item: ProductUiModel) {

            binding.layoutStoreCard.txtProductName.text = item.productName
            // Prices are the rupees string followed by plain toString of the number with no
            // further formatting, e.g. productSp 45 shows the rupees string then 45.
            binding.layoutStoreCard.txtSellingAmt.text =
                binding.root.resources.getString(R.string.rupees) + item.productSp.toString()
            binding.layoutStoreCard.txtActualAmt.text =
                binding.root.resources.getString(R.string.rupees) + item.productMrp.toString()
            binding.layoutStoreCard.txtKg.text = item.unitString
            binding.layoutStoreCard.tvProductCount.text = item.quantity.toString()
            binding.layoutStoreCard.txtActualAmt.setStrikeThrough()
            // Only an MRP of exactly -1 hides the struck-through price.
            binding.layoutStoreCard.txtActualAmt.visibility =
                if (item.productMrp == -1) View.GONE else View.VISIBLE
            binding.layoutStoreCard.pbInProgress.visibility = if (item.isProgress) View.VISIBLE else View.GONE
            // An empty displayTag hides the offer text; its text is still set on the next line.
            binding.layoutStoreCard.txtOfferSaveAmount.visibility = if (item.displayTag.isNotEmpty()) View.VISIBLE else View.GONE
            binding.layoutStoreCard.txtOfferSaveAmount.text = item.displayTag
            // Three states: progress hides both llcontrols and tvAdd and shows the progress bar;
            // quantity 0 shows only tvAdd; any other quantity, e.g. 2, shows only llcontrols.
            binding.layoutStoreCard.llcontrols.visibility =
                if (item.isProgress || item.quantity == 0) View.GONE else View.VISIBLE
            binding.layoutStoreCard.tvAdd.visibility =
                if (item.isProgress || item.quantity != 0) View.GONE else View.VISIBLE
            binding.layoutStoreCard.ivShareTag.visibility = if (item.isShowShareTag) View.VISIBLE else View.GONE
            binding.layoutStoreCard.ivShareIcon.visibility = if (item.isShowShareTag) View.VISIBLE else View.GONE
            // A disabled view does not run its click listener, so the share tap below emits only
            // when isShowShareTag is true, matching its visibility.
            binding.layoutStoreCard.ivShareTag.isEnabled = item.isShowShareTag

            binding.layoutStoreCard.imgProduct.setRemoteImage(item.productImage)
            // 13001: add one, 13002: remove one, 13005: share
            binding.layoutStoreCard.tvPlusProduct.setOnClickListener {
                interactions.onNext(
                    Interaction(
                        13001,
                        item
                    )
                )
            }
            binding.layoutStoreCard.tvMinusProduct.setOnClickListener {
                interactions.onNext(
                    Interaction(
                        13002,
                        item
                    )
                )
            }
            // tvAdd sends the same 13001 as tvPlusProduct, so adding the first unit and adding
            // another look alike to a receiver.
            binding.layoutStoreCard.tvAdd.setOnClickListener {
                interactions.onNext(
                    Interaction(
                        13001,
                        item
                    )
                )
            }
            binding.layoutStoreCard.ivShareTag.setOnClickListener {
                interactions.onNext(
                    Interaction(
                        13005,
                        item
                    )
                )
            }
        }
    }
}
