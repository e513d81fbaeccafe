/*
 * Draws a spend offer item as a row with an image, a name, an apply button and an optional error
 * line, and sends an interaction into the subject passed in by the adapter when apply is tapped.
 * The adapter's delegate manager sends items here through isForViewType, creates rows with
 * onCreateViewHolder, and fills them through the holder's bind.
 */
package com.melvito.offers.valueOffer.view.adapter.delegates

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.interaction.Interaction
import app.ui.util.setRemoteImage
import app.offer.ui.SpendOfferSingleDelegateBinding
import com.symelor.data.offer.ui.SpendOfferUiModel
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import io.reactivex.subjects.Subject

class SpendOfferDelegate(
    private val clickInteractions: Subject<Interaction>,
) : AbsListItemAdapterDelegate<SpendOfferUiModel, Any, SpendOfferDelegate.SpendOfferViewHolder>() {

    override fun onBindViewHolder(
        item: SpendOfferUiModel,
        holder: SpendOfferViewHolder,
        payloads: List<Any>,
    ) {
        holder.bind(item)
    }

    /**
     * Accepts only SpendOfferUiModel items; every other item is left to the other delegates.
     */
    override fun isForViewType(item: Any, items: List<Any>, position: Int): Boolean =
        item is SpendOfferUiModel

    override fun onCreateViewHolder(parent: ViewGroup): SpendOfferViewHolder {
        val binding =
            SpendOfferSingleDelegateBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SpendOfferViewHolder(binding)
    }

    inner class SpendOfferViewHolder(
        private val binding: SpendOfferSingleDelegateBinding,
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Every field is set again on each bind because a recycled holder still shows the previous
         * item. An empty errorString hides both the error text and the unavailable icon, and a
         * non-empty one shows both.
         */
        fun bind(item: SpendOfferUiModel) {
            binding.ivSpecialOfferProductImage.setRemoteImage(item.primaryProductImage)
            binding.tvSpecialOffer.text = item.offerName
            binding.btnApply.isEnabled = item.enabled
            binding.tvError.text = item.errorString
            binding.tvError.visibility = if (item.errorString.isEmpty()) View.GONE else View.VISIBLE
            binding.ivUnavailableInfo.visibility = if (item.errorString.isEmpty()) View.GONE else View.VISIBLE
            binding.btnApply.setOnClickListener {
                // 3019: interaction id for applying a spend offer
                clickInteractions.onNext(Interaction(3019, item))
            }
        }

    }
}
