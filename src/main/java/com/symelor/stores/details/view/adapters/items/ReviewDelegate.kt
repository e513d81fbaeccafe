/*
 * Binds one store review row for ReviewEntity items, showing the reviewer name, review date, star
 * rating and the review text when there is any.
 */
package com.symelor.stores.details.view.adapters.items

import android.view.View
import android.view.ViewGroup
import android.widget.RatingBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.util.inflate
import app.resource.LayoutIds
import app.resource.ViewIds
import app.ui.util.gone
import app.ui.util.visible
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import com.symelor.data.store.model2.ReviewEntity

class ReviewDelegate :
    AbsListItemAdapterDelegate<ReviewEntity, Any, ReviewDelegate.ReviewViewHolder>() {
  override fun isForViewType(item: Any, items: List<Any>, position: Int) = item is ReviewEntity

  override fun onBindViewHolder(
    item: ReviewEntity,
    vh: ReviewViewHolder,
    payloads: List<Any>
  ) = vh.bind(item)

  override fun onCreateViewHolder(parent: ViewGroup): ReviewViewHolder =
      ReviewViewHolder(parent.inflate(LayoutIds.item_store_review, attachToRoot = false))

  class ReviewViewHolder(containerView: View) : RecyclerView.ViewHolder(containerView) {
    fun bind(item: ReviewEntity) {
      itemView.findViewById<TextView>(ViewIds.tvReviewerName).text = item.reviewer
      itemView.findViewById<TextView>(ViewIds.tvReviewTime).text = item.reviewDate
      itemView.findViewById<RatingBar>(ViewIds.rbRating).apply {
        // RatingBar.rating takes a Float, so a rating of 4 is shown as 4.0 stars.
        rating = item.rating.toFloat()
      }
      itemView.findViewById<TextView>(ViewIds.tvReview).apply {
        // Both branches set visibility explicitly, because a recycled row that was hidden for an
        // empty review has to be made visible again before it shows a non-empty one.
        when (item.review.isEmpty()) {
          true -> gone()
          false -> {
            visible()
            text = item.review
          }
        }
      }
    }
  }
}
