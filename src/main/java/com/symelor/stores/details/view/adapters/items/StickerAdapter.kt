/*
 * Lists store stickers in a RecyclerView. The adapter owns a mutable list that replaceStickers
 * swaps out as a whole. Each holder shows one sticker's image, title and average, and only the
 * first row shows a spacer.
 */
package com.symelor.stores.details.view.adapters.items

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.store.binding.StoreStickerBinding
import app.store.detail.StickerView

class StickerAdapter(
  private val stickerList: MutableList<StickerView> = ArrayList()
) : RecyclerView.Adapter<StickerAdapter.StickerViewHolder>() {
  /**
   * Clears and refills the owned list in place, then reports a full data change because no
   * per-item difference is worked out; an empty newList leaves no rows.
   */
  fun replaceStickers(newList: List<StickerView>) {
    stickerList.clear()
    stickerList.addAll(newList)
    notifyDataSetChanged()
  }

  override fun onBindViewHolder(holder: StickerViewHolder, position: Int) {
    holder.bind(stickerList[position], position == 0)
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = StickerViewHolder(
      StoreStickerBinding.inflate(LayoutInflater.from(parent.context), parent, false))

  override fun getItemCount() = stickerList.size

  inner class StickerViewHolder(private val binding: StoreStickerBinding) :
    RecyclerView.ViewHolder(binding.root) {
    fun bind(sticker: StickerView, isFirst: Boolean) {
      binding.ivRatingImage.setImageResource(sticker.stickerDrawable)
      binding.tvRatingName.setText(sticker.stickerTitle)
      binding.tvRatingValue.text = sticker.stickerAverage
      // leading spacer is shown only before the first sticker
      binding.flSpace.visibility = if(isFirst) View.VISIBLE else View.GONE
    }
  }
}
