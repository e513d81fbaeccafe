/*
 * Plugs a top-saving product carousel row into an outer list for TopSavingProductCarouselEntity
 * items. Each outer holder owns a nested ProductCarouselAdapter, and they all push taps into the
 * one clickInteractions subject. When a holder is recycled, its inner list's layout state is saved
 * in layoutState. It is restored on the next bind, before submitList swaps in the new products.
 */
package home.carousel.product

import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.TopSavingProductCarouselBinding as ItemTopSavingProductCarouselBinding
import e.h.m.m.e.topsaving.TopSavingProductCarouselEntity
import io.reactivex.subjects.PublishSubject
import app.interaction.Interaction

class TopSavingCarouselDelegate(
    private val clickInteractions: PublishSubject<Interaction>
) : com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate<TopSavingProductCarouselEntity, Any, TopSavingCarouselDelegate.TopSavingViewHolder>() {

    /**
     * Inner list scroll state, saved in onViewRecycled and restored on the next bind. One value is shared by
     * all holders.
     */
    private var layoutState: Parcelable? = null

    inner class TopSavingViewHolder(private val binding: ItemTopSavingProductCarouselBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * One inner adapter per outer holder, kept across binds; only its list changes.
         */
        private val adapter = ProductCarouselAdapter(clickInteractions)

        init {
            binding.recyclerView.adapter = adapter
        }

        /**
         * Can be null, and the safe calls then skip saving or restoring state.
         */
        val layoutManager: RecyclerView.LayoutManager?
            get() = binding.recyclerView.layoutManager

        fun bind(
            item: TopSavingProductCarouselEntity
        ) {
            // When no holder has been recycled yet, layoutState is null and the inner list keeps
            // its own position.
            layoutState?.let {
                layoutManager?.onRestoreInstanceState(it)
            }
            // hasMoreProduct is passed as the shouldShowSeeAll argument.
            adapter.submitList(item.topProductList, item.hasMoreProduct)
        }
    }

    override fun onViewRecycled(viewHolder: RecyclerView.ViewHolder) {
        super.onViewRecycled(viewHolder)
        if (viewHolder is TopSavingViewHolder) {
            // This overwrites the earlier state, so only the most recently recycled carousel's
            // position is kept, and a null layoutManager clears it.
            layoutState = viewHolder.layoutManager?.onSaveInstanceState()
        }
    }

    /**
     * Items of other types are left to other delegates in the outer adapter.
     */
    override fun isForViewType(item: Any, items: MutableList<Any>, position: Int): Boolean {
        return item is TopSavingProductCarouselEntity
    }

    override fun onBindViewHolder(
        item: TopSavingProductCarouselEntity,
        viewHolder: TopSavingViewHolder,
        payloads: MutableList<Any>
    ) {
        // Payloads are ignored, so each bind resubmits the full product list.
        viewHolder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup): TopSavingViewHolder {
        val binding = ItemTopSavingProductCarouselBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TopSavingViewHolder(binding)
    }
}
