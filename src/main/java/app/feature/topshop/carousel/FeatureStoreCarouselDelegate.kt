/*
 * Renders a StoreCarouselEntity as one row with a title, an optional "view all" link and a nested
 * list of stores fed by a StoreCarouselAdapter. Each holder owns its inner adapter, and every
 * click from the header or the nested cards goes to the one subject passed to the delegate. When a
 * holder is recycled, the delegate saves the nested list's layout manager state and the item it
 * showed into one shared pair of fields. A later bind of an equal item restores that state before
 * the new store list is handed over. Recycling any other carousel row overwrites the saved pair.
 */
package app.feature.topshop.carousel

import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.interaction.Interaction
import app.midenex.carousel.StoreCarouselEntity
import app.ui.bindings.StoreCarouselBinding
import app.ui.util.gone
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate

class FeatureStoreCarouselDelegate(private val clickInteractions: io.reactivex.subjects.PublishSubject<Interaction>) :
    AbsListItemAdapterDelegate<StoreCarouselEntity, Any, FeatureStoreCarouselDelegate.FeatureCarouselViewHolder>() {

  /**
   * Shared by every holder of this delegate. Bind restores it only for the item it was saved from.
   */
  private var layoutState: Parcelable? = null
  /**
   * Matched in bind with ==, so restoring depends on the entity's equals, not on identity. It is
   * written together with layoutState on each recycle.
   */
  private var layoutStateItem: StoreCarouselEntity? = null

  // Saves the carousel's scroll state when its holder is recycled.
  override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
    super.onViewRecycled(holder)
    if (holder is FeatureCarouselViewHolder) {
      val layoutManager = holder.layoutManager
      // With no layout manager set, this stores null and so drops any state saved earlier.
      layoutState = layoutManager?.onSaveInstanceState()
      layoutStateItem = holder.boundItem
    }
  }

  override fun isForViewType(item: Any, items: MutableList<Any>, position: Int): Boolean =
      item is StoreCarouselEntity

  override fun onBindViewHolder(
      item: StoreCarouselEntity,
      holder: FeatureCarouselViewHolder,
      payloads: MutableList<Any>
  ) {
    holder.bind(item)
  }

  override fun onCreateViewHolder(parent: ViewGroup): FeatureCarouselViewHolder {
    val binding =
        StoreCarouselBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    return FeatureCarouselViewHolder(binding)
  }

  inner class FeatureCarouselViewHolder(private val binding: StoreCarouselBinding) :
      RecyclerView.ViewHolder(binding.root) {

    /**
     * Created once per holder and kept across rebinds, so only its store list changes when the row
     * shows another item.
     */
    private val carouselAdapter = StoreCarouselAdapter(clickInteractions)
    var boundItem: StoreCarouselEntity? = null

    init {
      binding.rvStoreCarousel.adapter = carouselAdapter
    }

    fun bind(item: StoreCarouselEntity) {
      boundItem = item
      // The header's leading icon and subtitle are hidden on every bind, so reused rows never keep
      // them.
      binding.layoutTop.ivTitleStart.gone()
      binding.layoutTop.tvSubtitle.gone()
      binding.layoutTop.tvTitle.text = item.titleString
      binding.layoutTop.llViewAll.isVisible = item.isSeeAllVisible
      // The listener is replaced on each bind, so a click sends the item currently shown, not the
      // one from an earlier bind.
      binding.layoutTop.llViewAll.setOnClickListener {
        // 6015: "view all" click event
        clickInteractions.onNext(Interaction(6015, item))
      }
      // Runs before updateStores so the saved scroll position applies as the new list lays out.
      // Nothing is restored when the items differ, nothing was saved, or the list has no layout
      // manager.
      if (layoutStateItem == item) layoutState?.let { layoutManager?.onRestoreInstanceState(it) }
      carouselAdapter.updateStores(item.storeList)
    }

    val layoutManager: RecyclerView.LayoutManager?
      get() = binding.rvStoreCarousel.layoutManager
  }
}
