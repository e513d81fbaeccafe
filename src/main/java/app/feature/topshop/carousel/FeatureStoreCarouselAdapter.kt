/*
 * Renders a carousel row for a PreviouslyOrderCarouselEntity in a delegated list, with each
 * holder's inner RecyclerView driven by its own ParentCardStoreCarouselAdapter fed from the item's
 * storeList. Scroll position survives recycling through two delegate fields shared by every
 * holder: onViewRecycled records the layout manager state and the item it belonged to, and bind
 * restores that state when it binds an equal item. Clicks on the "view all" header and the inner
 * adapter's clicks all go into the same clickInteractions subject.
 */
package app.feature.topshop.carousel

import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.interaction.Interaction
import app.midenex.carousel.PreviouslyOrderCarouselEntity
import app.ui.bindings.StoreCarouselBinding
import app.ui.util.gone
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import io.reactivex.subjects.PublishSubject

class FeatureStoreCarouselAdapter constructor(
    private val clickInteractions: PublishSubject<Interaction>,
) : AbsListItemAdapterDelegate<PreviouslyOrderCarouselEntity, Any, FeatureStoreCarouselAdapter.FeatureStoreCarouselViewHolder>() {

    // Save current recycler view state to use it on binding
    private var savedState: Parcelable? = null
    /**
     * The item whose scroll state is in savedState. Both fields hold only the most recently
     * recycled holder, so recycling a second row overwrites the first row's state.
     */
    private var savedStateItem: PreviouslyOrderCarouselEntity? = null

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        if (holder is FeatureStoreCarouselViewHolder) {
            // A null layout manager leaves savedState null, and bind then skips the restore.
            savedState = holder.getCarouselLayoutManager()?.onSaveInstanceState()
            savedStateItem = holder.boundItem
        }
    }

    override fun isForViewType(
        item: Any,
        items: MutableList<Any>,
        position: Int
    ): Boolean =
        item is PreviouslyOrderCarouselEntity

    override fun onBindViewHolder(
        item: PreviouslyOrderCarouselEntity,
        holder: FeatureStoreCarouselViewHolder,
        payloads: MutableList<Any>
    ) =
        holder.bind(item)

    override fun onCreateViewHolder(parent: ViewGroup): FeatureStoreCarouselViewHolder {
        val binding = StoreCarouselBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return FeatureStoreCarouselViewHolder(binding)
    }

    inner class FeatureStoreCarouselViewHolder(private val binding: StoreCarouselBinding) :
        RecyclerView.ViewHolder(binding.root) {

        private val storeAdapter = ParentCardStoreCarouselAdapter(clickInteractions = clickInteractions)
        /**
         * Set on each bind so that onViewRecycled can tell which item the saved state belongs to.
         */
        var boundItem: PreviouslyOrderCarouselEntity? = null

        init {
            binding.rvStoreCarousel.adapter = storeAdapter
        }

        fun bind(item: PreviouslyOrderCarouselEntity) {
            boundItem = item
            binding.layoutTop.ivTitleStart.gone()
            binding.layoutTop.tvSubtitle.gone()
            binding.layoutTop.tvTitle.text = item.titleString
            binding.layoutTop.llViewAll.visibility = if (item.isSeeAllVisible) View.VISIBLE else View.GONE

            binding.layoutTop.llViewAll.setOnClickListener {
                // The listener is set again on every bind, so it emits the entity being shown at
                // the time of the click.
                clickInteractions.onNext(Interaction(6016, item))
            }

            // The state is not cleared after restoring, so every later bind of the same item
            // reapplies the last recycled position until another recycle replaces it.
            if (savedStateItem == item) {
                savedState?.let { itemState -> getCarouselLayoutManager()?.onRestoreInstanceState(itemState) }
            }
            // The inner list is replaced after the restore, on the same adapter instance that was
            // created once for this holder.
            storeAdapter.updateList(item.storeList)
        }

        fun getCarouselLayoutManager(): RecyclerView.LayoutManager? {
            return binding.rvStoreCarousel.layoutManager
        }
    }
}
