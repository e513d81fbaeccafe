/*
 * Backs the shimmer row with a RecyclerView adapter over BestDealsShopShimmerAdapterEntity items,
 * each row inflated from ItemBestDealsShopShimmerBinding; the row count follows the list last
 * handed to updateItems.
 */
package app.feature.topshop.carousel

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.store.uimodel.BestDealsShopShimmerAdapterEntity
import app.ui.binding2.ItemBestDealsShopShimmerBinding

class ShimmerAdapter(
    dataSet: MutableList<BestDealsShopShimmerAdapterEntity> = mutableListOf()
) :
    RecyclerView.Adapter<ShimmerAdapter.ShimmerViewHolder>() {

    /**
     * The constructor's list is kept as is rather than copied, so updateItems clears and refills
     * that same list object.
     */
    private val items: MutableList<BestDealsShopShimmerAdapterEntity> = dataSet
    fun updateItems(newDataSet: List<BestDealsShopShimmerAdapterEntity>) {
        items.clear()
        items.addAll(newDataSet)
        // Reports a full data change, so every visible row is rebound rather than diffed.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ShimmerViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShimmerViewHolder {
        return ShimmerViewHolder(
            ItemBestDealsShopShimmerBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )
    }

    override fun getItemCount(): Int {
        return items.size
    }


    inner class ShimmerViewHolder(binding: ItemBestDealsShopShimmerBinding) :
        RecyclerView.ViewHolder(binding.root) {


        fun bind(model: BestDealsShopShimmerAdapterEntity) {


        }
    }

}
