/*
 * Shows review stickers as a RecyclerView list, diffed with ReviewSticker.diffCallback, and
 * reports taps through the PublishSubject given at construction. onCreateViewHolder inflates one
 * ReviewStickerBinding per row, and onBindViewHolder fills that row from the sticker at its
 * position. Each tap on a row's container emits that row's sticker to whoever subscribes to the
 * subject.
 */
package com.symelor.stores.review.create.view.sticker

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.store.binding.ReviewStickerBinding
import store.review.sticker.ReviewSticker
import io.reactivex.subjects.PublishSubject

class ReviewStickerAdapter(private val interaction: PublishSubject<ReviewSticker>) :
    ListAdapter<ReviewSticker, ReviewStickerAdapter.StickerViewHolder>(
        ReviewSticker.diffCallback
    ) {
    override fun onBindViewHolder(holder: StickerViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item, interaction)

    }

    class StickerViewHolder(private val binding: ReviewStickerBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: ReviewSticker, interaction: PublishSubject<ReviewSticker>) {
            // currentImage is read only at bind time, so a new image shows only after the row is
            // bound again.
            binding.ivSticker.setImageResource(item.currentImage)
            binding.tvSticker.setText(item.text)
            // A recycled holder gets a fresh listener on every bind, replacing the old one, so a
            // tap emits the sticker the row shows now and not one it showed before.
            binding.container.setOnClickListener(StickerClickListener(interaction, item))
        }

        private class StickerClickListener(
            private val interaction: PublishSubject<ReviewSticker>,
            private val item: ReviewSticker
        ) :
            View.OnClickListener {
            override fun onClick(view: View?) {
                // A PublishSubject delivers only to current subscribers, so taps made before
                // anyone subscribes are dropped.
                interaction.onNext(item)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StickerViewHolder {
        val binding =
            ReviewStickerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return StickerViewHolder(binding)
    }
}
