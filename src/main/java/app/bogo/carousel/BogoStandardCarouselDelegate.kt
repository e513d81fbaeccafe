package app.bogo.carousel

import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.store.bogo.databinding.ItemBogoCompactCarouselShimmerBinding
import e.h.m.m.e.bogo.BogoOfferCompactCarouselShimmerEntity

/**
 * Binds a BogoOfferCompactCarouselShimmerEntity into a row of shimmer cards. All holders share one
 * shimmerAdapter and one saved scroll state.
 */
class BogoStandardCarouselDelegate :
    e.e.a.b<BogoOfferCompactCarouselShimmerEntity, Any, BogoStandardCarouselDelegate.StandardCarouselViewHolder>() {

    private var savedState: Parcelable? = null
    private val shimmerAdapter: ShimmerCardAdapter by lazy { ShimmerCardAdapter() }

    override fun onCreateViewHolder(parent: ViewGroup): StandardCarouselViewHolder {
        val binding = ItemBogoCompactCarouselShimmerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return StandardCarouselViewHolder(binding)
    }

    /**
     * Saves the inner list's scroll state when a holder passes through g, so the next bind can
     * restore it.
     */
    override fun g(viewHolder: RecyclerView.ViewHolder) {
        super.g(viewHolder)
        (viewHolder as? StandardCarouselViewHolder)?.let {
            savedState = it.getOfferLayoutManager().onSaveInstanceState()
        }
    }

    /**
     * Claims any BogoOfferCompactCarouselShimmerEntity. items and position are ignored.
     */
    override fun isForViewType(item: Any, items: List<Any>, position: Int): Boolean =
        item is BogoOfferCompactCarouselShimmerEntity

    override fun onBindViewHolder(
        item: BogoOfferCompactCarouselShimmerEntity,
        viewHolder: StandardCarouselViewHolder,
        payloads: List<Any>
    ) = viewHolder.bind(item)

    inner class StandardCarouselViewHolder(private val binding: ItemBogoCompactCarouselShimmerBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.rvOffer.apply {
                adapter = shimmerAdapter
            }
        }

        fun bind(item: BogoOfferCompactCarouselShimmerEntity) {
            // restore the scroll position saved in g() once, then forget it
            savedState?.let { savedState ->
                getOfferLayoutManager().onRestoreInstanceState(savedState)
                this@BogoStandardCarouselDelegate.savedState = null
            }
            shimmerAdapter.setItems(item.boGoOfferList)
        }

        // rvOffer's layout manager must be a LinearLayoutManager. The cast fails if it is anything
        // else or null.
        fun getOfferLayoutManager() = binding.rvOffer.layoutManager as LinearLayoutManager
    }
}
