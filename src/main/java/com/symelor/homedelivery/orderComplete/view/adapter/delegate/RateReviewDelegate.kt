/*
 * Shows a rating bar for a RateAndReviewEntity and reports new ratings through a shared RxJava
 * Subject. The delegate claims items by type and inflates the card. The holder's bind seeds the
 * bar from the item and attaches a listener that writes user changes back to it.
 */
package com.symelor.homedelivery.orderComplete.view.adapter.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RatingBar
import androidx.recyclerview.widget.RecyclerView
import app.interaction.Interaction
import app.ui.bindings.ItemOrderRateReviewBinding
import com.symelor.data.order.model.RateAndReviewEntity
import io.reactivex.subjects.Subject

class RateReviewDelegate(
    private val interaction: Subject<Interaction>
) : com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate<RateAndReviewEntity, Any, RateReviewDelegate.RateReviewViewHolder>() {

    override fun isForViewType(item: Any, items: MutableList<Any>, position: Int): Boolean =
        item is RateAndReviewEntity

    override fun onBindViewHolder(
        item: RateAndReviewEntity,
        vh: RateReviewViewHolder,
        payloads: MutableList<Any>
    ) = vh.bind(item)

    override fun onCreateViewHolder(parent: ViewGroup): RateReviewViewHolder {
        val binding = ItemOrderRateReviewBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return RateReviewViewHolder(binding = binding)
    }

    inner class RateReviewViewHolder constructor(
        private val binding: ItemOrderRateReviewBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: RateAndReviewEntity) {
            // Any change callback that this programmatic set causes arrives with fromUser false,
            // which the listener's guard ignores.
            binding.ratingBar.rating = item.rate.toFloat()
            // Only ratings changed by the user are stored and reported
            binding.ratingBar.setOnRatingBarChangeListener { _: RatingBar, rating: Float,
                                                           fromUser: Boolean ->
                if (fromUser) {
                    // The float is truncated to an Int, so a rating of 3.5 is stored as 3. The
                    // item is changed in place, so a later rebind shows the stored value.
                    item.rate = rating.toInt()
                    // The item is sent with code 5006 after it has been updated, so subscribers
                    // receive the new rate.
                    interaction.onNext(Interaction(5006, item))
                }
            }
        }
    }
}
