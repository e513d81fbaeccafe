/*
 * Shows a horizontal row of loading placeholder cards for a BogoOfferCompactCarouselShimmerEntity
 * in a delegate-based list. Each holder's inner list is attached to the delegate's one lazily
 * created ShimmerCardAdapter, which bind fills with the entity's boGoOfferList. Scroll position
 * moves from onViewRecycled, which stores the recycled holder's layout manager state, to the next
 * bind. That bind restores the state into whichever holder is being bound and then clears it.
 */
package app.bogo.carousel

import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.BogoShimmerBinding
import e.h.m.m.e.bogo.BogoOfferCompactCarouselShimmerEntity

class BogoStandardCarouselDelegate :
    com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate<BogoOfferCompactCarouselShimmerEntity, Any, BogoStandardCarouselDelegate.StandardCarouselViewHolder>() {

    /**
     * Holds at most one state. A second recycle before the next bind overwrites the first.
     */
    private var savedState: Parcelable? = null
    /**
     * This is created on first access and then attached to every holder's inner list, so all
     * holders share one item list.
     */
    private val shimmerAdapter: ShimmerCardAdapter by lazy { ShimmerCardAdapter() }

    override fun onCreateViewHolder(parent: ViewGroup): StandardCarouselViewHolder {
        val binding = BogoShimmerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return StandardCarouselViewHolder(binding)
    }

    /**
     * Saves the inner list's scroll state when a holder is recycled, so the next bind can
     * restore it.
     */
    override fun onViewRecycled(viewHolder: RecyclerView.ViewHolder) {
        super.onViewRecycled(viewHolder)
        (viewHolder as? StandardCarouselViewHolder)?.let {
            savedState = it.getOfferLayoutManager().onSaveInstanceState()
        }
    }

    override fun isForViewType(item: Any, items: List<Any>, position: Int): Boolean =
        item is BogoOfferCompactCarouselShimmerEntity

    override fun onBindViewHolder(
        item: BogoOfferCompactCarouselShimmerEntity,
        viewHolder: StandardCarouselViewHolder,
        payloads: List<Any>
    ) = viewHolder.bind(item)

    inner class StandardCarouselViewHolder(private val binding: BogoShimmerBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.offerList.apply {
                adapter = shimmerAdapter
            }
        }

        fun bind(item: BogoOfferCompactCarouselShimmerEntity) {
            // restore the scroll position saved on recycle once, then forget it
            savedState?.let { savedState ->
                getOfferLayoutManager().onRestoreInstanceState(savedState)
                this@BogoStandardCarouselDelegate.savedState = null
            }
            shimmerAdapter.setItems(item.boGoOfferList)
        }

        // The cast requires the inner list to have a LinearLayoutManager. A missing or different
        // layout manager makes this call throw.
        fun getOfferLayoutManager() = binding.offerList.layoutManager as LinearLayoutManager
    }
}
