/*
 * Shows the store's rating bar and reports the user's rating through a PublishSubject passed in
 * from outside. The delegate hands that subject to each holder it creates. bindRating sets the
 * current rating, locks the bar once the store is rated, and emits an Interaction when the user
 * changes the rating.
 */
package com.symelor.stores.details.view.adapters.items

import android.view.View
import android.view.ViewGroup
import android.widget.RatingBar
import androidx.recyclerview.widget.RecyclerView
import app.ui.util.inflate
import app.interaction.Interaction
import app.resource.LayoutIds
import app.resource.ViewIds
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import com.symelor.data.store.model2.RatingStatEntity

class ReviewStatDelegate(private val clickInteractions: io.reactivex.subjects.PublishSubject<Interaction>)
  : AbsListItemAdapterDelegate<RatingStatEntity, Any, ReviewStatDelegate.ReviewStatViewHolder>() {
  override fun isForViewType(item: Any, items: List<Any>, position: Int) = item is RatingStatEntity

  override fun onBindViewHolder(
    item: RatingStatEntity,
    vh: ReviewStatViewHolder,
    payloads: List<Any>
  ) = vh.bindRating(item)

  override fun onCreateViewHolder(parent: ViewGroup): ReviewStatViewHolder =
      ReviewStatViewHolder(
          parent.inflate(LayoutIds.item_store_review_stat, attachToRoot = false),
          clickInteractions)

  class ReviewStatViewHolder(
    containerView: View,
    private val clickInteractions: io.reactivex.subjects.PublishSubject<Interaction>
  ) : RecyclerView.ViewHolder(containerView) {
    fun bindRating(item: RatingStatEntity) {
      itemView.findViewById<RatingBar>(ViewIds.rbStore).apply {
        rating = item.userRating.toFloat()
        // A store that is already rated gets an indicator-only bar, so touch can no longer change
        // its rating.
        setIsIndicator(item.isRated)
        // only ratings set by the user are reported
        onRatingBarChangeListener = RatingBar.OnRatingBarChangeListener { _, rating, fromUser ->
          when (fromUser) {
            // Emits the fixed code 304 with the rating truncated to an Int, so 3.5 stars is sent
            // as 3.
            true -> clickInteractions.onNext(Interaction(304, rating.toInt()))
            // Programmatic changes land here and are ignored. One example is the rating set above
            // on a recycled holder that still carries its old listener.
            false -> { }
          }
        }
      }
    }
  }
}
