/*
 * Renders special buy-one-get-one offer items as product cards inside a delegate-based
 * RecyclerView list, and turns taps on the card into Interaction events on a shared subject.
 * isForViewType claims only SpecialBogoOfferUiModel items. onCreateViewHolder inflates the card
 * binding, and onBindViewHolder hands each item to the holder. The holder writes prices, images,
 * quantity controls and visibility from the model, then wires listeners that push the item with a
 * numeric code to the subject.
 */
package app.offer.delegates

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.drawable2.StringIds
import app.interaction.Interaction
import app.ui.binding2.BogoCardBinding
import app.ui.util.setRemoteImage
import app.ui.util.setStrikeThrough
import com.symelor.core.utils.NumberFormatter
import com.symelor.data.offer.ui.SpecialBogoOfferUiModel

class BogoCardAdapter(
    private val interactions: io.reactivex.subjects.Subject<Interaction>
) : com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate<SpecialBogoOfferUiModel, Any, BogoCardAdapter.BogoCardViewHolder>() {

    override fun isForViewType(item: Any, items: MutableList<Any>, position: Int): Boolean {
        return item is SpecialBogoOfferUiModel
    }

    override fun onBindViewHolder(
        item: SpecialBogoOfferUiModel,
        viewHolder: BogoCardViewHolder,
        payloads: MutableList<Any>
    ) {
        viewHolder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup): BogoCardViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = BogoCardBinding.inflate(inflater, parent, false)
        return BogoCardViewHolder(binding)
    }

    /**
     * It is an inner class so its listeners can reach the adapter's interactions subject. A holder
     * is reused across items, so bind has to set every view state it changes.
     */
    inner class BogoCardViewHolder(private val binding: BogoCardBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: SpecialBogoOfferUiModel) {
            binding.apply {
                offerCard.apply {
                    pbInProgress.visibility = if (item.canAddProduct) View.VISIBLE else View.GONE
                    llcontrols.visibility = if (item.canAddProduct) View.VISIBLE else View.GONE
                    txtActualAmt.setStrikeThrough()
                    txtOfferName.text = item.offerName
                    // Both prices are built by putting the localized rupee string in front of the
                    // NumberFormatter output, so the currency symbol is not part of the formatted
                    // number.
                    txtSellingAmt.text = itemView.context.getString(StringIds.rupees) + NumberFormatter.format(item.discountPrice)
                    txtActualAmt.text = itemView.context.getString(StringIds.rupees) + NumberFormatter.format(item.primaryProductMRP)
                    txtShopCategory.text = item.storeName
                    imgProduct1.setRemoteImage(item.primaryProductImage)
                    // A non-blank primaryProductImage1 decides whether the second image shows. For
                    // null, empty or whitespace-only values, imgProduct2 goes GONE while imgPlus
                    // becomes INVISIBLE, so the plus sign still keeps its space in the layout.
                    val hasSecondaryProductImg = !item.primaryProductImage1.isNullOrBlank()

                    imgProduct2.isVisible = hasSecondaryProductImg
                    imgPlus.isInvisible = !hasSecondaryProductImg
                    imgProduct2.setRemoteImage(item.primaryProductImage1)
                    txtOfferSaveAmount.text = item.displayTag
                    txtOfferSaveAmount.isVisible = item.displayTag.isNotEmpty()
                    txtOfferSaveAmount.isInvisible = item.displayTag.isEmpty()
                    // A primaryProductMRP of exactly -1.0 removes the struck-through original
                    // price; any other value, 0.0 included, is shown.
                    txtActualAmt.visibility =
                        if (item.primaryProductMRP == -1.0) View.GONE else View.VISIBLE
                    pbInProgress.visibility = if (item.inProgress) View.VISIBLE else View.GONE
                    tvProductCount.text = item.quantity.toString()
                    // The Add button and the quantity stepper swap places. With quantity 0, not in
                    // progress and canAddProduct true, tvAdd is VISIBLE and llcontrols INVISIBLE.
                    // With quantity 2 and not in progress, tvAdd is GONE and llcontrols is VISIBLE
                    // showing 2. While inProgress, both are hidden and pbInProgress shows.
                    tvAdd.visibility = if (item.quantity == 0 && !item.inProgress && item.canAddProduct) View.VISIBLE else View.GONE
                    llcontrols.visibility = if (item.quantity == 0 || item.inProgress) View.INVISIBLE else View.VISIBLE
                    txtShopCategory.isVisible = item.isShopNameVisible
                    // Listeners are replaced on every bind, so a recycled holder reports the item
                    // it currently shows. tvAdd and tvPlusProduct emit the same code 3008,
                    // tvMinusProduct emits 3009 and the shop name emits 3030.
                    tvAdd.setOnClickListener {
                        interactions.onNext(Interaction(3008, item))
                    }
                    tvMinusProduct.setOnClickListener {
                        interactions.onNext(Interaction(3009, item))
                    }
                    tvPlusProduct.setOnClickListener {
                        interactions.onNext(Interaction(3008, item))
                    }
                    txtShopCategory.setOnClickListener {
                        interactions.onNext(Interaction(3030, item))
                    }
                }
            }
        }
    }
}
