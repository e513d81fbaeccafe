/*
 * Binds one DeliveryStoreUiModel offer row: it sets the tag, the prices with a rupee prefix, the
 * unit and the store name, and uses the item's flags to choose whether the spinner, the add button
 * or the quantity controls show. Taps become Interaction events that carry a numeric code and the
 * item. They are emitted on the subject handed in by the owning adapter, so the subscribing screen
 * decides what add, remove and store taps do.
 */
package com.melvito.offers.topSavingOfferBottomSheet.view.adapter.delegate

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.interaction.Interaction
import app.offer.ui.TopSavingOfferBinding
import app.resources3.StringRes
import app.ui.util.gone
import app.ui.util.invisible
import app.ui.util.setStrikeThrough
import app.ui.util.visible
import com.symelor.core.utils.NumberFormatter
import com.symelor.data.productlist.DeliveryStoreUiModel
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import io.reactivex.subjects.Subject

class TopSavingOfferItemDelegate(
        private val clickInteractions: Subject<Interaction>
) : AbsListItemAdapterDelegate<DeliveryStoreUiModel, Any,
        TopSavingOfferItemDelegate.TopSavingOfferViewHolder>() {

    /**
     * Claims only DeliveryStoreUiModel items, and any other item is left for the adapter's other
     * delegates.
     */
    override fun isForViewType(item: Any, items: MutableList<Any>, position: Int): Boolean =
            item is DeliveryStoreUiModel

    /**
     * Payloads are ignored, so even a partial update rebinds the full row.
     */
    override fun onBindViewHolder(item: DeliveryStoreUiModel, holder: TopSavingOfferViewHolder, payloads: MutableList<Any>) = holder.bind(item)

    override fun onCreateViewHolder(parent: ViewGroup): TopSavingOfferViewHolder = TopSavingOfferViewHolder(
            TopSavingOfferBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    inner class TopSavingOfferViewHolder(private val binding: TopSavingOfferBinding) : RecyclerView.ViewHolder(binding.root) {

        // Every text, visibility and listener is set on each call because holders are recycled,
        // and a skipped assignment would leave the previous item's state on screen.
        fun bind(item: DeliveryStoreUiModel) {
            binding.apply {
                tagText.text = item.displayTag
                productSpText.text = itemView.context.getString(StringRes.rupees) + NumberFormatter.format(item.sellingPrice)
                productMrpText.text = itemView.context.getString(StringRes.rupees) + NumberFormatter.format(item.mrp)
                productUnitText.text = item.unitString
                shopNameText.text = item.storeDetails.displayName
                productCountText.text = item.count.toString()
                productMrpText.setStrikeThrough()
                productUnitText.visibility = if (item.unitString.isEmpty()) View.GONE else View.VISIBLE
                // Only an mrp of exactly -1.0 hides the struck-through price, and any other value,
                // 0.0 included, is shown.
                productMrpText.visibility = if (item.mrp == -1.0) View.GONE else View.VISIBLE
                // INVISIBLE keeps the tag's space reserved, while an empty unit or a -1.0 mrp uses
                // GONE and collapses its view.
                tagText.visibility = if (item.displayTag.isEmpty()) View.INVISIBLE else View.VISIBLE

                // When controlVisible is false, all three views are hidden. When progress is true,
                // only the spinner shows. Otherwise a count of 2 shows the quantity controls, and
                // a count of 0 shows the add button with the controls kept INVISIBLE.
                if (item.controlVisible) {
                    if (item.progress) {
                        progressBar.visible()
                        addProductLayout.gone()
                        controlsLayout.gone()
                    } else {
                        progressBar.gone()
                        if (item.count > 0) {
                            controlsLayout.visible()
                            addProductLayout.gone()
                        } else {
                            addProductLayout.visible()
                            controlsLayout.invisible()
                        }
                    }
                } else {
                    progressBar.gone()
                    addProductLayout.gone()
                    controlsLayout.gone()
                }

                // Interaction codes: 201 add, 202 remove, 203 shop name click
                addProductLayout.setOnClickListener {
                    clickInteractions.onNext(Interaction(201, item))
                }
                // Plus sends the same code, 201, as the add button, so subscribers cannot tell the
                // two taps apart.
                plusText.setOnClickListener {
                    clickInteractions.onNext(Interaction(201, item))
                }
                minusText.setOnClickListener {
                    clickInteractions.onNext(Interaction(202, item))
                }
                shopNameLayout.setOnClickListener {
                    clickInteractions.onNext(Interaction(203, item))
                }

            }
        }
    }
}
