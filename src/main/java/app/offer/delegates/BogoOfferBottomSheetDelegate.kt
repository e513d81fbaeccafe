/*
 * Shows each SpecialBogoOfferUiModel as a bottom-sheet row with the offer name, product image,
 * quantity and add/remove controls, and turns taps into Interaction events pushed onto the shared
 * interactions subject. The adapter routes items here through isForViewType. onCreateViewHolder
 * inflates one row per holder, and onBindViewHolder passes every item to bind. bind looks up each
 * view by id and sets its state and click listeners from the item alone, so nothing carries over
 * from a recycled row.
 */
package app.offer.delegates

import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.drawable2.LayoutIds
import app.drawable2.ViewIds
import app.interaction.Interaction
import app.ui.util.inflate as inflateFromGroup
import app.ui.util.setRemoteImage
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textview.MaterialTextView
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import com.symelor.data.offer.ui.SpecialBogoOfferUiModel
import io.reactivex.subjects.Subject

class BogoOfferBottomSheetDelegate constructor(
    private val interactions: Subject<Interaction>
) : AbsListItemAdapterDelegate<SpecialBogoOfferUiModel, Any, BogoOfferBottomSheetDelegate.BogoOfferBottomSheetViewHolder>() {

    /**
     * Inner so that its click listeners can reach the delegate's interactions subject.
     */
    inner class BogoOfferBottomSheetViewHolder(
        itemView: View,
    ): RecyclerView.ViewHolder(itemView) {

        fun bind(item: SpecialBogoOfferUiModel) {

            itemView.findViewById<AppCompatTextView>(ViewIds.tvOfferName).text = item.offerName

            itemView.findViewById<ShapeableImageView>(ViewIds.ivProductImage).setRemoteImage(item.primaryProductImage)
            itemView.findViewById<ProgressBar>(ViewIds.progress).isVisible = item.inProgress
            itemView.findViewById<MaterialTextView>(ViewIds.tvProductCount).text = item.quantity.toString()
            // The add button shows only when the item is empty, idle and addable. For example,
            // quantity 0, inProgress false and canAddProduct true makes it visible, while quantity
            // 2 hides it. A false isVisible sets GONE, so the button takes no space.
            itemView.findViewById<MaterialButton>(ViewIds.btnAdd)
                .isVisible = item.quantity == 0 && !item.inProgress && item.canAddProduct

            // isInvisible hides the quantity card but keeps its space. With quantity 3 and idle,
            // the card shows "3". With quantity 0 and canAddProduct false, neither the add button
            // nor the card shows.
            itemView.findViewById<MaterialCardView>(ViewIds.cardControls).isInvisible =
                item.quantity == 0 || item.inProgress
            // Interaction codes: 3008 adds the product, 3009 removes it
            itemView.findViewById<MaterialButton>(ViewIds.btnAdd)
                .setOnClickListener {
                    // Listeners are replaced on every bind and capture that bind's item, so a
                    // recycled holder always emits the item it currently shows.
                    interactions.onNext(Interaction(3008, item))
                }
            itemView.findViewById<MaterialTextView>(ViewIds.tvRemoveProduct)
                .setOnClickListener {
                    interactions.onNext(Interaction(3009, item))
                }
            itemView.findViewById<MaterialTextView>(ViewIds.tvAddProduct)
                .setOnClickListener {
                    interactions.onNext(Interaction(3008, item))
                }
        }
    }

    /**
     * Accepts every SpecialBogoOfferUiModel, the same type SpecialBogoOfferDelegate accepts, so
     * which of the two renders an item depends on how the adapter is set up.
     */
    override fun isForViewType(item: Any, items: MutableList<Any>, position: Int): Boolean {
        return item is SpecialBogoOfferUiModel
    }

    /**
     * Payloads are ignored, so every bind, partial or full, redraws the whole row.
     */
    override fun onBindViewHolder(
        item: SpecialBogoOfferUiModel,
        holder: BogoOfferBottomSheetViewHolder,
        payloads: List<Any>,
    ) {
        holder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup): BogoOfferBottomSheetViewHolder {
        return BogoOfferBottomSheetViewHolder(
            itemView = parent.inflateFromGroup(
                LayoutIds.itm_bogo_offer_bottom_sheet_delegate
            )
        )
    }
}
