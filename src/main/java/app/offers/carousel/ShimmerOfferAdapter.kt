/*
 * Supplies loading placeholders for the shimmer carousel. How many placeholders appear depends
 * only on how many models replaceItems receives, because binding writes nothing to the views.
 */
package app.offers.carousel

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import e.h.m.m.e.exclusive.ExclusiveOfferShimmerUiModel
import app.ui.binding2.ExclusiveOfferShimmerBinding

/**
 * @param dataSet backing list of [ExclusiveOfferShimmerUiModel]s shown by this adapter
 */
public class ShimmerOfferAdapter(
    private val dataSet: MutableList<ExclusiveOfferShimmerUiModel> = mutableListOf()
) : RecyclerView.Adapter<ShimmerOfferAdapter.ShimmerViewHolder>() {

    /**
     * Clears and refills the backing list, then invalidates every row. Passing an empty list
     * removes all placeholders.
     */
    fun replaceItems(newDataSet: List<ExclusiveOfferShimmerUiModel>) {
        dataSet.clear()
        dataSet.addAll(newDataSet)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ShimmerViewHolder, position: Int) {
        // The position indexes directly into dataSet. getItemCount reports the same list's size,
        // so the two stay in step.
        holder.bind(dataSet[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShimmerViewHolder {
        val binding = ExclusiveOfferShimmerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ShimmerViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return dataSet.size
    }

    inner class ShimmerViewHolder(binding: ExclusiveOfferShimmerBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(model: ExclusiveOfferShimmerUiModel) {
            // Shimmer placeholders show no model data.
        }

    }
}
