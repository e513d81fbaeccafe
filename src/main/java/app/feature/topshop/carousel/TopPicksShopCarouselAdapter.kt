/*
 * Delegate for TopPickShopCarouselEntity rows that fills each holder's inner list through
 * submitList on its TopPickStoreAdapter. Scroll position survives recycling through savedState and
 * savedItem. onViewRecycled writes them from the recycled holder, and the next bind restores the
 * state only to an equal item and then clears both fields.
 */
package app.feature.topshop.carousel

import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.interaction.Interaction
import app.midenex.carousel.TopPickShopCarouselEntity
import app.ui.binding2.TopPicksShopCarouselBinding as ItemTopPicksShopCarouselBinding
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import io.reactivex.subjects.PublishSubject

/**
 * Delegate for TopPickShopCarouselEntity rows. Each holder it creates has its own
 * TopPickStoreAdapter.
 */
class TopPicksShopCarouselAdapter constructor(
    private val clickInteractions: PublishSubject<Interaction>,
) : AbsListItemAdapterDelegate<TopPickShopCarouselEntity, Any, TopPicksShopCarouselAdapter.TopPicksShopCarouselViewHolder>() {

    // Save current recycler view state to use it on binding
    private var savedState: Parcelable? = null
    /**
     * The item whose scroll state savedState holds; bind compares it with ==.
     */
    private var savedItem: TopPickShopCarouselEntity? = null

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        if (holder is TopPicksShopCarouselViewHolder) {
            // A holder that was never bound stores null here, and no bound item equals null, so
            // its state is never restored.
            savedState = holder.getCarouselLayoutManager()?.onSaveInstanceState()
            savedItem = holder.boundItem
        }
    }

    override fun isForViewType(
        item: Any,
        items: MutableList<Any>,
        position: Int
    ): Boolean =
        item is TopPickShopCarouselEntity

    override fun onBindViewHolder(
        item: TopPickShopCarouselEntity,
        holder: TopPicksShopCarouselViewHolder,
        payloads: MutableList<Any>
    ) =
        holder.bind(item)

    override fun onCreateViewHolder(parent: ViewGroup): TopPicksShopCarouselViewHolder {
        val binding = ItemTopPicksShopCarouselBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return TopPicksShopCarouselViewHolder(binding)
    }

    inner class TopPicksShopCarouselViewHolder(private val binding: ItemTopPicksShopCarouselBinding) :
        RecyclerView.ViewHolder(binding.root) {

        private val storeAdapter = TopPickStoreAdapter(clickInteractions = clickInteractions)
        var boundItem: TopPickShopCarouselEntity? = null

        init {
            // The adapter is attached once in init, so rebinding only swaps the data through
            // submitList.
            binding.recyclerView.adapter = storeAdapter
        }

        fun bind(item: TopPickShopCarouselEntity) {
            // The restore runs before the new list is submitted. The state is applied only to
            // the row it was saved from and is cleared afterwards.
            if (savedItem == item) {
                savedState?.let { itemState -> getCarouselLayoutManager()?.onRestoreInstanceState(itemState) }
            }
            // Runs on every bind, even when the items differ, so a saved state not claimed by the
            // next bound row is lost.
            savedState = null
            savedItem = null
            boundItem = item
            // A null storeList becomes an empty list, which leaves the carousel with no cards.
            storeAdapter.submitList(item.storeList.orEmpty())
        }

        fun getCarouselLayoutManager(): RecyclerView.LayoutManager? {
            return binding.recyclerView.layoutManager
        }
    }
}
