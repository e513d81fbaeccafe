/*
 * Shows offer cards in a RecyclerView and turns taps on them into Interaction events on a shared
 * subject. updateData replaces the whole backing list and redraws every row. onBindViewHolder
 * passes each offer to the holder, along with whether it is the last one. The holder's bind sets
 * the quantity controls, one or two product images, the prices and the tag from the model, and
 * wires click listeners that emit that model with a fixed code.
 */
package app.offers.bogo.carousel

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.interaction.Interaction
import app.drawable2.StringIds
import app.ui.binding2.ComboOfferCardBinding
import app.ui.util.gone
import app.ui.util.invisible
import app.ui.util.setRemoteImage
import app.ui.util.setStrikeThrough
import com.symelor.core.utils.NumberFormatter
import com.symelor.data.offer.ui.SpecialBogoOfferUiModel
import io.reactivex.subjects.Subject

class ComboOfferAdapter(
    private val interactions: Subject<Interaction>,
    isCompact: Boolean = false,
    private val offers: MutableList<SpecialBogoOfferUiModel> = mutableListOf()
) :
    RecyclerView.Adapter<ComboOfferAdapter.OfferViewHolder>() {
    /**
     * Clears and refills the adapter's own list, so later changes to the caller's list do not
     * show. It then refreshes all rows, since no per-item change is worked out.
     */
    fun updateData(newDataSet: List<SpecialBogoOfferUiModel>, isCompact: Boolean) {
        offers.clear()
        offers.addAll(newDataSet)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: OfferViewHolder, position: Int) {
        // Only the last row gets isLast true, which shows flSpace. With 3 offers, only position 2
        // shows it.
        holder.bind(offers[position], position == offers.size - 1)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OfferViewHolder {
        return OfferViewHolder(
            ComboOfferCardBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int = offers.size

    inner class OfferViewHolder(private val binding: ComboOfferCardBinding) :
        RecyclerView.ViewHolder(binding.root) {

        private val ctx: Context
            get() = binding.root.context

        fun bind(model: SpecialBogoOfferUiModel, isLast: Boolean) {
            binding.run {
                flSpace.isVisible = isLast
                offerCard.run {
                    // The steppers show when the quantity is nonzero and not in progress, and Add
                    // shows at zero quantity when not in progress. While in progress, both are
                    // hidden but keep their space, and the spinner shows. For example, quantity 2
                    // and not in progress gives visible controls and an invisible Add.
                    llcontrols.isInvisible = !(model.quantity != 0 && !model.inProgress)
                    tvAdd.isInvisible = !(model.quantity == 0 && !model.inProgress)
                    pbInProgress.isVisible = model.inProgress

                    imgProduct1.setRemoteImage(model.primaryProductImage)

                    // Determine what images to show based on available secondary image
                    val hasSecondaryImage =
                        !model.primaryProductImage1.isNullOrBlank()

                    // Making the image invisible rather than gone keeps its space, so a
                    // single-image card keeps the same layout as a two-image card.
                    if (hasSecondaryImage) {
                        imgProduct2.isVisible = true
                        imgPlus.isVisible = true
                    } else {
                        imgProduct2.isInvisible = true
                        imgPlus.isVisible = false
                    }

                    // Loads the image only when a URL is present. If loading fails, the callback
                    // hides the second image and the plus sign that the step above had shown.
                    if (!model.primaryProductImage1.isNullOrBlank()) {
                        imgProduct2.setRemoteImage(
                            model.primaryProductImage1,
                            onErrorBlock = {
                            // Hide the second image and the plus sign from the loader's callback
                            binding.offerCard.run {
                                imgProduct2.invisible()
                                imgPlus.gone()
                            }
                        })
                    }

                    txtShopCategory.text = model.storeName
                    txtShopCategory.isVisible = model.isShopNameVisible
                    txtOfferName.text = model.offerName
                    txtActualAmt.setStrikeThrough()
                    // Each price reads as the rupees string resource followed by the formatted
                    // amount.
                    txtSellingAmt.text = ctx.getString(StringIds.rupees) + NumberFormatter.format(
                        model.discountPrice
                    )
                    // An MRP of -1.0 hides the struck-through original price, though its text is
                    // still set below.
                    txtActualAmt.isVisible = (model.primaryProductMRP != -1.0)
                    txtOfferSaveAmount.text = model.displayTag
                    txtActualAmt.text = ctx.getString(StringIds.rupees) + NumberFormatter.format(
                        model.primaryProductMRP
                    )
                    txtOfferSaveAmount.isVisible = model.displayTag.isNotEmpty()
                    txtOfferSaveAmount.isInvisible = model.displayTag.isEmpty()
                    tvProductCount.text = model.quantity.toString()

                    // Add and plus both send code 3008, minus sends 3009 and a tap on the card
                    // sends 3015, each carrying the model. The listeners are replaced on every
                    // bind, so a reused holder reports its current offer.
                    tvAdd.setOnClickListener {
                        interactions.onNext(Interaction(3008, model))
                    }

                    tvMinusProduct.setOnClickListener {
                        interactions.onNext(Interaction(3009, model))
                    }

                    tvPlusProduct.setOnClickListener {
                        interactions.onNext(Interaction(3008, model))
                    }

                    conCardClick.setOnClickListener {
                        interactions.onNext(Interaction(3015, model))
                    }
                }
            }
        }
    }
}
