/*
 * Shows a placeholder carousel row in a list built from adapter delegates. The delegate accepts
 * only ExclusiveOfferShimmerCarouselEntity items and inflates a row that holds an inner
 * RecyclerView. It passes the entity's exclusiveOfferList to a ShimmerOfferAdapter. When a row is
 * recycled, its inner scroll state goes into savedState, and the next bind restores it, so one
 * recycle followed by one bind carries the position forward.
 */
package app.offers.carousel

import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import e.h.m.m.e.exclusive.ExclusiveOfferShimmerCarouselEntity
import app.ui.binding2.ExclusiveCarouselShimmerBinding

public class ExclusiveCarouselAdapter : com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate<ExclusiveOfferShimmerCarouselEntity, Any, ExclusiveCarouselAdapter.ExclusiveCarouselViewHolder>() {

    // Scroll state of the inner list, saved on recycle and restored on the next bind.
    private var savedState: Parcelable? = null

    /**
     * The type check skips holders from other delegates. Each save overwrites savedState, so only
     * the most recently recycled row's position survives.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        if (holder is ExclusiveCarouselViewHolder) {
            savedState = holder.getLayoutManager().onSaveInstanceState()
        }
    }

    override fun isForViewType(item: Any, items: List<Any>, position: Int): Boolean {
        return item is ExclusiveOfferShimmerCarouselEntity
    }

    override fun onBindViewHolder(
        item: ExclusiveOfferShimmerCarouselEntity,
        holder: ExclusiveCarouselViewHolder,
        payloads: List<Any>
    ) {
        holder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup): ExclusiveCarouselViewHolder {
        return ExclusiveCarouselViewHolder(
            ExclusiveCarouselShimmerBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    /**
     * Built on the first holder's init, so at most one ShimmerOfferAdapter exists per delegate,
     * and every holder's inner list is given this same instance.
     */
    private val offerAdapterLazy = lazy {
        return@lazy ShimmerOfferAdapter()
    }

    private fun obtainOfferAdapter(): ShimmerOfferAdapter {
        return offerAdapterLazy.value
    }

    public inner class ExclusiveCarouselViewHolder(private val binding: ExclusiveCarouselShimmerBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            binding.rvOffer.adapter = obtainOfferAdapter()
        }

        fun bind(item: ExclusiveOfferShimmerCarouselEntity) {
            // The field is cleared after restoring, so a saved position is applied to exactly one
            // bind. Binds with no pending state leave the scroll position untouched.
            savedState?.let {
                getLayoutManager().onRestoreInstanceState(it)
                savedState = null
            }
            obtainOfferAdapter().replaceItems(item.exclusiveOfferList)
        }

        fun getLayoutManager(): LinearLayoutManager {
            // The inner RecyclerView must already have a LinearLayoutManager. A null or different
            // layout manager makes this cast throw, both here and from onViewRecycled.
            return binding.rvOffer.layoutManager as LinearLayoutManager
        }

    }
}
