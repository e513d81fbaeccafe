package app.bogo.carousel

import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.BogoCompactCarouselBinding
import e.h.m.m.e.bogo.BogoCompactCarouselEntity
import app.interaction.Interaction
import io.reactivex.subjects.Subject

/**
 * Binds one BogoCompactCarouselEntity into a horizontal row of cards. Each holder has its own
 * card adapter; all holders from this delegate share one saved scroll state.
 */
class BogoCompactCarouselDelegate(
    private val interactions: Subject<Interaction>
) : com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate<BogoCompactCarouselEntity, Any, BogoCompactCarouselDelegate.CompactCarouselViewHolder>() {

    private var savedState: Parcelable? = null

    override fun onCreateViewHolder(parent: ViewGroup): CompactCarouselViewHolder {
        val binding = BogoCompactCarouselBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CompactCarouselViewHolder(binding)
    }

    /**
     * Saves the inner list's scroll state when a holder is recycled, so the next bind can
     * restore it.
     */
    override fun onViewRecycled(viewHolder: RecyclerView.ViewHolder) {
        super.onViewRecycled(viewHolder)
        (viewHolder as? CompactCarouselViewHolder)?.let {
            savedState = it.getOfferLayoutManager().onSaveInstanceState()
        }
    }

    /**
     * Claims any BogoCompactCarouselEntity. items and position are not consulted.
     */
    override fun isForViewType(item: Any, items: List<Any>, position: Int): Boolean =
        item is BogoCompactCarouselEntity

    override fun onBindViewHolder(
        item: BogoCompactCarouselEntity,
        viewHolder: CompactCarouselViewHolder,
        payloads: List<Any>
    ) = viewHolder.bind(item)

    inner class CompactCarouselViewHolder(
        private val binding: BogoCompactCarouselBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        private val cardAdapter = BogoCompactCardAdapter(interactions = interactions)

        init {
            binding.rvOffer.apply {
                adapter = cardAdapter
            }
        }

        fun bind(item: BogoCompactCarouselEntity) {
            // restore the scroll position saved on recycle once, then forget it
            savedState?.let { savedState ->
                getOfferLayoutManager().onRestoreInstanceState(savedState)
                this@BogoCompactCarouselDelegate.savedState = null
            }
            // The scroll state is restored before the new offers are set.
            cardAdapter.setItems(item.boGoOfferList)
        }

        // rvOffer's layout manager must be a LinearLayoutManager. The cast fails if it is anything
        // else or null.
        fun getOfferLayoutManager() = binding.rvOffer.layoutManager as LinearLayoutManager
    }


}
