/*
 * Binds carousel entries for a delegate-based outer list: each row gets a title bar with a
 * view-all link and an inner RecyclerView filled by a new StoreCardAdapter. One savedLayoutState
 * is shared by every carousel holder of this delegate: recycling stores the inner layout manager's
 * state and the next bind restores it. The title link and the inner cards send to the same
 * clickInteractions subject.
 */
package app.home.initialtab.storecards

import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.home.tabs.InitialTabAllStoreCarouselEntity
import app.interaction.Interaction
import app.ui.bindings.StoreCarouselBinding
import app.ui.util.gone
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import io.reactivex.subjects.Subject

/**
 * Delegate for InitialTabAllStoreCarouselEntity items in the outer list; each bind gives the inner list a new
 * StoreCardAdapter.
 */
class StoreCarouselAdapter(private val clickInteractions: Subject<Interaction>) : AbsListItemAdapterDelegate<InitialTabAllStoreCarouselEntity, Any, StoreCarouselAdapter.CarouselViewHolder>() {
    /**
     * A single slot for all carousels: the most recently recycled holder overwrites it, and
     * whichever carousel binds next receives that state.
     */
    private var savedLayoutState: Parcelable? = null

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        when (holder) {
            is CarouselViewHolder -> savedLayoutState = holder.carouselLayoutManager?.onSaveInstanceState()
        }
    }

    /**
     * Items are matched only by runtime type; the list and position are not used.
     */
    override fun isForViewType(item: Any, items: MutableList<Any>, position: Int): Boolean = item is InitialTabAllStoreCarouselEntity

    override fun onBindViewHolder(item: InitialTabAllStoreCarouselEntity, holder: CarouselViewHolder, payloads: MutableList<Any>) {
        holder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup): CarouselViewHolder {
        val binding = StoreCarouselBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return CarouselViewHolder(binding)
    }

    inner class CarouselViewHolder(private val binding: StoreCarouselBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Read through on each access, so it is null when no layout manager is set, and then
         * saving and restoring are skipped.
         */
        val carouselLayoutManager: RecyclerView.LayoutManager? get() = binding.rvStoreCarousel.layoutManager

        fun bind(item: InitialTabAllStoreCarouselEntity) {
            binding.layoutTop.ivTitleStart.gone()
            binding.layoutTop.tvSubtitle.gone()
            binding.layoutTop.tvTitle.text = item.titleString
            binding.layoutTop.llViewAll.visibility = View.VISIBLE

            // The click sends this bind's item with code 322, replacing any listener from a
            // previous bind.
            binding.layoutTop.llViewAll.setOnClickListener {
                clickInteractions.onNext(Interaction(322, item))
            }

            // The state is restored before the adapter is replaced; savedLayoutState is never
            // cleared after use, so later binds restore the same state again.
            savedLayoutState?.let { carouselLayoutManager?.onRestoreInstanceState(it) }
            binding.rvStoreCarousel.adapter = StoreCardAdapter(clickInteractions, item.storeList)
        }
    }


}
