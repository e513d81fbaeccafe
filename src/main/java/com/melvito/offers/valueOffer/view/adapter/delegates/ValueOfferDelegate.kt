/*
 * Draws a value offer item in the same way as the spend-offer row, and adds a tag that puts a
 * string resource in front of the formatted discount amount. Apply taps are sent as interactions
 * into the subject supplied by the adapter. Routing, creating and binding follow the same delegate
 * pattern: isForViewType, then onCreateViewHolder, then bind.
 */
package com.melvito.offers.valueOffer.view.adapter.delegates

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.interaction.Interaction
import app.core.ui.R
import app.ui.util.setRemoteImage
import app.offer.ui.ValueOfferDelegateBinding
import com.symelor.core.utils.NumberFormatter
import com.symelor.data.offer.ui.ValueOfferUiModel
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import io.reactivex.subjects.Subject

class ValueOfferDelegate(
    private val clickInteractions: Subject<Interaction>,
) : AbsListItemAdapterDelegate<ValueOfferUiModel, Any, ValueOfferDelegate.ValueOfferViewHolder>() {

    override fun onBindViewHolder(
        item: ValueOfferUiModel,
        holder: ValueOfferViewHolder,
        payloads: List<Any>,
    ) {
        holder.bind(item)
    }

    override fun isForViewType(item: Any, items: List<Any>, position: Int): Boolean =
        item is ValueOfferUiModel

    override fun onCreateViewHolder(parent: ViewGroup): ValueOfferViewHolder {
        val binding =
            ValueOfferDelegateBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ValueOfferViewHolder(binding)
    }

    inner class ValueOfferViewHolder(
        private val binding: ValueOfferDelegateBinding,
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * The apply button's enabled state comes from isEnabled here, while spend offers use
         * enabled. The error text and the unavailable icon are shown together, and only when
         * errorString is not empty.
         */
        fun bind(item: ValueOfferUiModel) {
            binding.ivSpecialOfferProductImage.setRemoteImage(item.primaryProductImage)
            binding.tvSpecialOffer.text = item.offerName
            binding.btnApply.isEnabled = item.isEnabled
            binding.tvError.text = item.errorString
            binding.tvError.visibility = if (item.errorString.isEmpty()) View.GONE else View.VISIBLE
            binding.ivUnavailableInfo.visibility = if (item.errorString.isEmpty()) View.GONE else View.VISIBLE
            // The tag is the resource string followed directly by NumberFormatter's output for
            // discountAmount, with no separator between them.
            binding.tvTag.text =
                "${itemView.context.getString(R.string.save_rupee_sign)}${
                    NumberFormatter.format(
                        item.discountAmount
                    )
                }"
            // A new listener is set on each bind, so a click reports the item that is currently
            // bound to this recycled holder.
            binding.btnApply.setOnClickListener {
                // 3021: interaction id for applying a value offer
                clickInteractions.onNext(Interaction(3021, item))
            }
        }
    }
}
