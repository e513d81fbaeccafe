/*
 * Renders CustomShopCarouselEntity rows, each with a nested shop list driven by the holder's own
 * ShopListAdapter. All shop clicks go to the one subject passed to the delegate. On recycle, the
 * delegate saves the nested list's layout manager state and the bound item into shared fields,
 * overwriting what any earlier recycle saved. A later bind restores that state only for an equal
 * item, and does so before giving the adapter the new shops.
 */
package app.feature.topshop.carousel

import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.interaction.Interaction
import app.store.uimodel.CustomShopCarouselEntity
import app.ui.binding2.CustomShopCarouselBinding as ItemCustomShopCarouselBinding
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import io.reactivex.subjects.Subject

class ShopCarouselDelegate(private val clickInteractions: Subject<Interaction>) :
    AbsListItemAdapterDelegate<CustomShopCarouselEntity, Any, ShopCarouselDelegate.CarouselViewHolder>() {

  /**
   * One state serves every holder of this delegate: the last recycled holder's position. Bind
   * restores it only for the item it was saved from. It stays null until the first recycle.
   */
  private var layoutState: Parcelable? = null
  /**
   * Compared with == in bind, so a match depends on the entity's equals.
   */
  private var layoutStateItem: CustomShopCarouselEntity? = null

  // Saves the carousel's scroll state when its holder is recycled.
  override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
    super.onViewRecycled(holder)
    if (holder is CarouselViewHolder) {
      val layoutManager = holder.layoutManager
      // Becomes null when the list has no layout manager, which clears the earlier saved state.
      layoutState = layoutManager?.onSaveInstanceState()
      layoutStateItem = holder.boundItem
    }
  }

  /**
   * Picks this delegate for any CustomShopCarouselEntity, whatever its position.
   */
  override fun isForViewType(item: Any, items: MutableList<Any>, position: Int): Boolean =
      item is CustomShopCarouselEntity

  override fun onBindViewHolder(
      item: CustomShopCarouselEntity,
      holder: CarouselViewHolder,
      payloads: MutableList<Any>
  ) {
    holder.bind(item)
  }

  override fun onCreateViewHolder(parent: ViewGroup): CarouselViewHolder {
    val binding =
        ItemCustomShopCarouselBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    return CarouselViewHolder(binding)
  }

  inner class CarouselViewHolder(private val binding: ItemCustomShopCarouselBinding) :
      RecyclerView.ViewHolder(binding.root) {

    /**
     * One adapter per holder, kept across rebinds, so a bind only swaps the shops this row shows.
     */
    private val holderAdapter = ShopListAdapter(clickInteractions)
    var boundItem: CustomShopCarouselEntity? = null

    init {
      binding.list.adapter = holderAdapter
    }

    fun bind(item: CustomShopCarouselEntity) {
      boundItem = item
      // Restoring before updateShops lets the new shops lay out at the saved scroll position. It
      // is skipped when the item differs or no state or layout manager exists.
      if (layoutStateItem == item) layoutState?.let { layoutManager?.onRestoreInstanceState(it) }
      holderAdapter.updateShops(item.storeList)
    }

    val layoutManager: RecyclerView.LayoutManager?
      get() = binding.list.layoutManager
  }
}
