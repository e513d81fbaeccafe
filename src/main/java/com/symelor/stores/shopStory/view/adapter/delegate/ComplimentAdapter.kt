package com.symelor.stores.shopStory.view.adapter.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.store.binding.SingleShopComplimentBinding
import app.store.detail.StickerView

/**
 * Adapter for displaying the compliments. The list of stickers and their respective information are
 * in the [stickerList] list.
 */
internal class ComplimentAdapter(
    private val stickerList: MutableList<StickerView> = mutableListOf()
) : RecyclerView.Adapter<ComplimentAdapter.ComplimentViewHolder>() {

    /**
     * Bind data in the view holder for index specified by [position].
     */
    override fun onBindViewHolder(holder: ComplimentViewHolder, position: Int) {
        // position always lies in 0 until stickerList.size, because getItemCount reports that same
        // size.
        holder.bind(stickerList[position])
    }

    /**
     * Create appropriate view holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ComplimentViewHolder {
        val binding = SingleShopComplimentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ComplimentViewHolder(binding)
    }

    override fun getItemCount(): Int = stickerList.size

    /**
     * Holder for each the single item.
     */
    internal inner class ComplimentViewHolder(
        private val binding: SingleShopComplimentBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(sticker: StickerView) {
            binding.apply {
                // stickerDrawable is passed as a drawable resource id, not a URL.
                ivRatingImage.setImageResource(sticker.stickerDrawable)
                tvRatingName.setText(sticker.stickerTitle)
                tvRatingValue.apply {
                    text = sticker.stickerAverage
                }
            }
        }
    }

    /**
     * The old stickers are cleared before the new ones are added, so the result holds exactly
     * newList's elements in order; an empty newList leaves an empty grid.
     */
    fun replaceStickers(newList: List<StickerView>) {
        stickerList.clear()
        stickerList.addAll(newList)
        // The whole grid is redrawn, since item identity is not tracked.
        notifyDataSetChanged()
    }
}
