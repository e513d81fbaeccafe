/*
 * Plugs an offer carousel row into an outer list for ValueOfferCarouselEntity items. Each outer
 * holder owns its own nested ValueOfferCarouselAdapter, and they all push taps into the one
 * interactions subject. When a holder is recycled, its inner list's layout state is saved. It is
 * restored on the next bind, before that holder's inner adapter gets its new data.
 */
package home.carousel.offer

import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.interaction.Interaction
import app.ui.binding2.ValueOfferCarouselBinding as ItemValueOfferCarouselBinding
import io.reactivex.subjects.Subject

class ValueOfferCarouselDelegate(
    private val interactions: Subject<Interaction>,
) : com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate<ValueOfferCarouselEntity, Any, ValueOfferCarouselDelegate.ValueOfferCarouselViewHolder>() {

    /**
     * Inner list scroll state, saved in onViewRecycled and restored on the next bind. One value is shared by
     * all holders.
     */
    private var layoutState: Parcelable? = null

    inner class ValueOfferCarouselViewHolder(private val binding: ItemValueOfferCarouselBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Created with default flags; the real flags arrive through setData on each bind.
         */
        private val adapter = ValueOfferCarouselAdapter(interactions)

        init {
            binding.recyclerView.adapter = adapter
        }

        /**
         * Can be null, and the safe calls in bind and onViewRecycled then skip the restore or
         * save.
         */
        val layoutManager: RecyclerView.LayoutManager?
            get() = binding.recyclerView.layoutManager

        fun bind(
            item: ValueOfferCarouselEntity
        ) {
            // When no holder has been recycled yet, layoutState is null and the inner list keeps
            // its own position.
            layoutState?.let {
                layoutManager?.onRestoreInstanceState(it)
            }
            adapter.setData(item.valueOfferList, item.isSeeAllVisible, item.shopNameVisible)
        }
    }

    override fun onViewRecycled(viewHolder: RecyclerView.ViewHolder) {
        super.onViewRecycled(viewHolder)
        if (viewHolder is ValueOfferCarouselViewHolder) {
            // This overwrites the earlier value, so only the most recently recycled carousel's
            // state is kept, and a null layoutManager clears it.
            layoutState = viewHolder.layoutManager?.onSaveInstanceState()
        }
    }

    /**
     * Rows whose item is not a ValueOfferCarouselEntity are left to other delegates.
     */
    override fun isForViewType(item: Any, items: MutableList<Any>, position: Int): Boolean {
        return item is ValueOfferCarouselEntity
    }

    override fun onBindViewHolder(
        item: ValueOfferCarouselEntity,
        viewHolder: ValueOfferCarouselViewHolder,
        payloads: MutableList<Any>
    ) {
        // Payloads are ignored, so every bind does a full setData and redraws the inner list.
        viewHolder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup): ValueOfferCarouselViewHolder {
        val binding =
            ItemValueOfferCarouselBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ValueOfferCarouselViewHolder(binding)
    }
}
