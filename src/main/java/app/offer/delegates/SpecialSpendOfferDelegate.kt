/*
 * Shows each SpendOfferUiModel as a card row with its offer description and product image, and
 * shows the rounded bottom only on the item flagged as last. The adapter picks this delegate for
 * SpendOfferUiModel items and inflates a SpecialOfferItemBinding per holder. It then rebinds the
 * three fields on every bind, without attaching any click listeners.
 */
package app.offer.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.interaction.Interaction
import app.ui.binding2.SpecialOfferItemBinding
import app.ui.util.setRemoteImage
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import com.symelor.data.offer.ui.SpendOfferUiModel
import io.reactivex.subjects.Subject

class SpecialSpendOfferDelegate constructor(
    interactions: Subject<Interaction>
) : AbsListItemAdapterDelegate<SpendOfferUiModel, Any, SpecialSpendOfferDelegate.SpecialSpendOfferViewHolder>() {

    inner class SpecialSpendOfferViewHolder(
        private val binding: SpecialOfferItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: SpendOfferUiModel) {
            binding.tvText.text = item.offerDescription
            binding.ivSpecialBogoOfferImage.setRemoteImage(item.primaryProductImage)
            // Only rows with isLast true show bottomRounded. Other rows set it GONE, which also
            // undoes a recycled last row's state.
            binding.bottomRounded.isVisible = item.isLast
        }
    }

    override fun isForViewType(item: Any, items: MutableList<Any>, position: Int): Boolean {
        return item is SpendOfferUiModel
    }

    /**
     * Payloads are ignored, so every bind sets all three fields again.
     */
    override fun onBindViewHolder(
        item: SpendOfferUiModel,
        holder: SpecialSpendOfferViewHolder,
        payloads: List<Any>,
    ) {
        holder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup): SpecialSpendOfferViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself. parent only supplies
        // layout params.
        return SpecialSpendOfferViewHolder(
            SpecialOfferItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }
}
