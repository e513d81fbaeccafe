/*
 * Supplies rows for the shimmer placeholder carousel. The row count follows the list last given to
 * setItems, and each row inflates the compact shimmer card layout.
 */
package app.bogo.carousel

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.BogoCompactCardShimmerBinding
import e.h.m.m.e.bogo.BogoOfferCompactShimmerUiModel

internal class ShimmerCardAdapter(
    private val shimmerItems: MutableList<BogoOfferCompactShimmerUiModel> = mutableListOf()
) : RecyclerView.Adapter<ShimmerCardAdapter.ShimmerViewHolder>() {

    inner class ShimmerViewHolder(binding: BogoCompactCardShimmerBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(model: BogoOfferCompactShimmerUiModel) {
        }
    }

    /**
     * A list passed to the constructor is modified in place here, because the same instance is
     * cleared and refilled.
     */
    fun setItems(newDataSet: List<BogoOfferCompactShimmerUiModel>) {
        shimmerItems.clear()
        shimmerItems.addAll(newDataSet)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShimmerViewHolder {
        val binding = BogoCompactCardShimmerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ShimmerViewHolder(binding)
    }

    /**
     * The count is zero until setItems gives a non-empty list.
     */
    override fun getItemCount() = shimmerItems.size

    override fun onBindViewHolder(holder: ShimmerViewHolder, position: Int) {
        holder.bind(shimmerItems[position])
    }
}
