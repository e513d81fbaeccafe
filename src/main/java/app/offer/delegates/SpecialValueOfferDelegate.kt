/*
 * Shows each ValueOfferUiModel as a card row with its offer name and product image, and shows the
 * rounded bottom only on the item flagged as last. The adapter picks this delegate for
 * ValueOfferUiModel items and inflates a SpecialValueOfferBinding per holder. It then rebinds the
 * three fields on every bind, without attaching any click listeners.
 */
package app.offer.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.interaction.Interaction
import app.ui.binding2.SpecialValueOfferBinding
import app.ui.util.setRemoteImage
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import com.symelor.data.offer.ui.ValueOfferUiModel
import io.reactivex.subjects.Subject

class SpecialValueOfferDelegate constructor(
    interactions: Subject<Interaction>
) : AbsListItemAdapterDelegate<ValueOfferUiModel, Any, SpecialValueOfferDelegate.SpecialValueOfferViewHolder>() {

    inner class SpecialValueOfferViewHolder(
        private val binding: SpecialValueOfferBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: ValueOfferUiModel) {
            binding.tvText.text = item.offerName
            binding.ivSpecialBogoOfferImage.setRemoteImage(item.primaryProductImage)
            // Only rows with isLast true show bottomRounded. Other rows set it GONE, which also
            // undoes a recycled last row's state.
            binding.bottomRounded.isVisible = item.isLast
        }
    }

    override fun isForViewType(item: Any, items: MutableList<Any>, position: Int): Boolean {
        return item is ValueOfferUiModel
    }

    /**
     * Payloads are ignored, so every bind sets all three fields again.
     */
    override fun onBindViewHolder(
        item: ValueOfferUiModel,
        holder: SpecialValueOfferViewHolder,
        payloads: List<Any>,
    ) {
        holder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup): SpecialValueOfferViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself. parent only supplies
        // layout params.
        return SpecialValueOfferViewHolder(
            SpecialValueOfferBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

}
