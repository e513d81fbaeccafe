/*
 * Adapter for shimmer placeholder cards. It holds a plain list of ShopCarouselShimmerAdapterEntity
 * and inflates one card per entry, so the size of the list alone decides how many placeholders
 * appear.
 */
package app.feature.topshop.carousel

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.store.uimodel.ShopCarouselShimmerAdapterEntity
import app.ui.binding2.ShopCarouselShimmerAdapterBinding as ItemShopCarouselShimmerAdapterBinding

class ShimmerCarouselAdapter constructor(
    private val dataSet: MutableList<ShopCarouselShimmerAdapterEntity> = mutableListOf(),
) : RecyclerView.Adapter<ShimmerCarouselAdapter.ShimmerCarouselViewHolder>() {

    override fun onBindViewHolder(holder: ShimmerCarouselViewHolder, position: Int) {
        holder.bind(dataSet[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShimmerCarouselViewHolder {
        val binding = ItemShopCarouselShimmerAdapterBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false,
        )
        return ShimmerCarouselViewHolder(binding)
    }

    override fun getItemCount(): Int = dataSet.size

    inner class ShimmerCarouselViewHolder constructor(binding: ItemShopCarouselShimmerAdapterBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Nothing from the model is bound, so each card shows only its inflated layout.
         */
        fun bind(model: ShopCarouselShimmerAdapterEntity) {
        }
    }

    fun submitList(newDataSet: List<ShopCarouselShimmerAdapterEntity>) {
        // Clears and refills the constructor list in place, so a list passed in by a caller is
        // changed as well; every row is then redrawn.
        dataSet.clear()
        dataSet.addAll(newDataSet)
        notifyDataSetChanged()
    }
}
