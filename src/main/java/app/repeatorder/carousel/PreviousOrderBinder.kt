/*
 * Binds the previous-order carousel row in a list built from adapter delegates. It claims
 * PreviousOrderProductCarouselEntity items, inflates the carousel layout, and fills the header and
 * the nested product list. A single ProductCarouselAdapter, created lazily, is attached to the
 * inner RecyclerView of every holder this delegate creates, so each bind replaces the products
 * shown by all of them. Header taps are pushed as Interaction values into the shared
 * clickInteractions subject. When a holder is recycled, the inner list's scroll state is saved and
 * then handed back to the layout manager on the next bind.
 */
package app.repeatorder.carousel

import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.drawable2.StringIds
import app.interaction.Interaction
import app.ui.binding2.PreviousOrderCarouselBinding
import app.ui.util.gone
import home.section.previousorder.PreviousOrderProductCarouselEntity

class PreviousOrderBinder(private val clickInteractions: io.reactivex.subjects.PublishSubject<Interaction>) :
    com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate<PreviousOrderProductCarouselEntity, Any, PreviousOrderBinder.PreviousOrderViewHolder>() {

    // Carousel scroll state, restored on the next bind
    private var savedState: Parcelable? = null

    /**
     * Built on first access, which is the first holder's init block, rather than when the delegate
     * is constructed.
     */
    private val lazyProductAdapter: ProductCarouselAdapter by lazy {
        ProductCarouselAdapter(clickInteractions)
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        if (holder is PreviousOrderViewHolder) {
            // Null when the inner list has no layout manager; the restore step in
            // bindPreviousOrder then has nothing to apply.
            savedState = holder.carouselLayoutManager?.onSaveInstanceState()
        }
    }

    override fun isForViewType(item: Any, items: MutableList<Any>, position: Int): Boolean {
        return item is PreviousOrderProductCarouselEntity
    }

    override fun onBindViewHolder(
        item: PreviousOrderProductCarouselEntity,
        holder: PreviousOrderViewHolder,
        payloads: MutableList<Any>
    ) {
        holder.bindPreviousOrder(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup): PreviousOrderViewHolder {
        return PreviousOrderViewHolder(
            PreviousOrderCarouselBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )
    }

    inner class PreviousOrderViewHolder(private val binding: PreviousOrderCarouselBinding) :
        RecyclerView.ViewHolder(binding.root) {

        val carouselLayoutManager: RecyclerView.LayoutManager?
            get() = binding.rvPreviousOrderProductCarousel.layoutManager

        init {
            binding.rvPreviousOrderProductCarousel.adapter = lazyProductAdapter
        }

        fun bindPreviousOrder(item: PreviousOrderProductCarouselEntity) = with(binding) {
            layoutTop.tvTitle.text = root.context.getString(StringIds.want_to_repeat)
            layoutTop.tvSubtitle.gone()
            layoutTop.ivTitleStart.gone()
            // Both flags must be true: showAddAll true with addAll false still hides the button
            // (GONE via isVisible).
            layoutTop.btnAddAll.isVisible = item.showAddAll && item.addAll
            layoutTop.llViewAll.isVisible = item.showViewAll

            // Listeners are set again on every bind so they capture the item bound now and not one
            // from an earlier bind of this reused holder.
            layoutTop.llViewAll.setOnClickListener {
                clickInteractions.onNext(Interaction(3329, item))
            }

            layoutTop.btnAddAll.setOnClickListener {
                clickInteractions.onNext(Interaction(5005, item))
            }

            // The state is restored before the product list is replaced, then cleared so the same
            // position is not applied again on later binds.
            savedState?.let { state ->
                carouselLayoutManager?.onRestoreInstanceState(state)
                savedState = null
            }
            lazyProductAdapter.replaceItems(item.productList)
        }
    }
}
