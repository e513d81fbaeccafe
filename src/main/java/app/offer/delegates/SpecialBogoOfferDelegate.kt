/*
 * Renders each SpecialBogoOfferUiModel as a product card with name, store, tag, image, selling
 * price, struck-through MRP and a quantity stepper, and emits add and remove Interaction events
 * onto the shared interactions subject. The adapter routes items here through isForViewType and
 * creates a holder per inflated card in onCreateViewHolder. It calls bind on every
 * onBindViewHolder. bind writes some views more than once, and the later writes decide what
 * appears, so the order of its statements matters when editing it.
 */
package app.offer.delegates

import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.drawable2.LayoutIds
import app.drawable2.StringIds
import app.drawable2.ViewIds
import app.interaction.Interaction
import app.ui.util.inflate as inflateFromGroup
import app.ui.util.setRemoteImage
import app.ui.util.setStrikeThrough
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import com.symelor.core.utils.NumberFormatter
import com.symelor.data.offer.ui.SpecialBogoOfferUiModel
import io.reactivex.subjects.Subject

class SpecialBogoOfferDelegate constructor(
    private val interactions: Subject<Interaction>
) : AbsListItemAdapterDelegate<SpecialBogoOfferUiModel, Any, SpecialBogoOfferDelegate.SpecialBogoOfferViewHolder>() {

    inner class SpecialBogoOfferViewHolder(
        itemView: View,
    ) : RecyclerView.ViewHolder(itemView) {

        fun bind(item: SpecialBogoOfferUiModel) {
            // Both values set here are replaced further down. The progress bar ends up following
            // inProgress. llControls ends up following the quantity/inProgress rule.
            itemView.findViewById<ProgressBar>(ViewIds.progress).isVisible = item.canAddProduct
            itemView.findViewById<LinearLayoutCompat>(ViewIds.llControls).isVisible = item.canAddProduct
            itemView.findViewById<AppCompatTextView>(ViewIds.tvProductMrp).setStrikeThrough()
            itemView.findViewById<AppCompatTextView>(ViewIds.tvProductName).text = item.offerName
            // Each price is the rupees string resource followed by NumberFormatter's output for
            // the Double value.
            itemView.findViewById<AppCompatTextView>(ViewIds.tvProductSp).text = itemView.context.getString(StringIds.rupees) + NumberFormatter.format(item.discountPrice)
            itemView.findViewById<AppCompatTextView>(ViewIds.tvProductMrp).text = itemView.context.getString(StringIds.rupees) + NumberFormatter.format(item.primaryProductMRP)
            itemView.findViewById<AppCompatTextView>(ViewIds.tvSpecialBogoStoreName).text = item.storeName
            itemView.findViewById<AppCompatImageView>(ViewIds.ivSpecialBogoOfferImage).setRemoteImage(item.primaryProductImage)
            itemView.findViewById<AppCompatTextView>(ViewIds.tvTag).text = item.displayTag
            // An empty displayTag removes the tag view (GONE) instead of showing an empty label.
            itemView.findViewById<AppCompatTextView>(ViewIds.tvTag).isVisible = item.displayTag.isNotEmpty()
            // Only a primaryProductMRP of exactly -1.0 hides the MRP. Any other value, including
            // 0.0, shows it.
            itemView.findViewById<AppCompatTextView>(ViewIds.tvProductMrp).isVisible = item.primaryProductMRP != -1.0
            itemView.findViewById<ProgressBar>(ViewIds.progress).isVisible = item.inProgress
            itemView.findViewById<AppCompatTextView>(ViewIds.tsProductCount).text = item.quantity.toString()
            // Add shows only when quantity is 0, nothing is pending and canAddProduct is true. For
            // example, quantity 0 with inProgress true hides it while the progress bar shows.
            itemView.findViewById<AppCompatTextView>(ViewIds.btnAdd).isVisible = item.quantity == 0 && !item.inProgress && item.canAddProduct
            // isInvisible keeps llControls' space while hiding it for quantity 0 or a pending
            // change. Otherwise it sets VISIBLE, replacing the canAddProduct value from above.
            // With quantity 0 and canAddProduct false, the card shows neither add nor stepper.
            itemView.findViewById<LinearLayoutCompat>(ViewIds.llControls).isInvisible =
                item.quantity == 0 || item.inProgress
            itemView.findViewById<AppCompatTextView>(ViewIds.tvSpecialBogoStoreName).isVisible = item.isShopNameVisible

            // Interaction codes: 3008 adds the product, 3009 removes it
            itemView.findViewById<AppCompatTextView>(ViewIds.btnAdd)
                .setOnClickListener {
                    // Listeners are reset on each bind and capture that bind's item, so a recycled
                    // holder emits the item it currently shows.
                    interactions.onNext(Interaction(3008, item))
                }
            itemView.findViewById<AppCompatTextView>(ViewIds.tvMinusProduct)
                .setOnClickListener {
                    interactions.onNext(Interaction(3009, item))
                }
            itemView.findViewById<AppCompatTextView>(ViewIds.tvPlusProduct)
                .setOnClickListener {
                    interactions.onNext(Interaction(3008, item))
                }
        }
    }

    /**
     * Matches the same type as BogoOfferBottomSheetDelegate, so the adapter's setup decides which
     * layout such an item gets.
     */
    override fun isForViewType(item: Any, items: MutableList<Any>, position: Int): Boolean {
        return item is SpecialBogoOfferUiModel
    }

    /**
     * Payloads are ignored, so any rebind redraws the full card.
     */
    override fun onBindViewHolder(
        item: SpecialBogoOfferUiModel,
        holder: SpecialBogoOfferViewHolder,
        payloads: List<Any>,
    ) {
        holder.bind(item)
    }

    /**
     * Each holder wraps a freshly inflated item_special_bogo_offer_delegate layout, and bind finds
     * its views by id on every call.
     */
    override fun onCreateViewHolder(parent: ViewGroup): SpecialBogoOfferViewHolder {
        return SpecialBogoOfferViewHolder(
            itemView = parent.inflateFromGroup(
                LayoutIds.item_special_bogo_offer_delegate
            )
        )
    }
}
