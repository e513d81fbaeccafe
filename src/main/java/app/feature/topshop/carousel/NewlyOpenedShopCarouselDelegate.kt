package app.feature.topshop.carousel

import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.interaction.Interaction
import app.store.uimodel.NewlyOpenedShopCarouselEntity
import app.ui.binding2.NewlyOpenedShopCarouselDelegateBinding as ItemNewlyOpenedShopCarouselBinding
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import io.reactivex.subjects.Subject

class NewlyOpenedShopCarouselDelegate(private val clickInteractions: Subject<Interaction>) :
    AbsListItemAdapterDelegate<
        NewlyOpenedShopCarouselEntity,
        Any,
        NewlyOpenedShopCarouselDelegate.NewlyOpenedCarouselViewHolder
    >() {

  // One state for all holders of this delegate. It is null until a holder is recycled, and after
  // that a bind restores it only for the item it was saved from.
  private var layoutState: Parcelable? = null
  private var layoutStateItem: NewlyOpenedShopCarouselEntity? = null

  // Saves the carousel's scroll state when its holder is recycled.
  override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
    super.onViewRecycled(holder)
    if (holder is NewlyOpenedCarouselViewHolder) {
      val layoutManager = holder.layoutManager
      layoutState = layoutManager?.onSaveInstanceState()
      layoutStateItem = holder.boundItem
    }
  }

  override fun isForViewType(item: Any, items: MutableList<Any>, position: Int): Boolean =
      item is NewlyOpenedShopCarouselEntity

  override fun onBindViewHolder(
      item: NewlyOpenedShopCarouselEntity,
      holder: NewlyOpenedCarouselViewHolder,
      payloads: MutableList<Any>
  ) {
    holder.bind(item)
  }

  override fun onCreateViewHolder(parent: ViewGroup): NewlyOpenedCarouselViewHolder {
    val binding =
        ItemNewlyOpenedShopCarouselBinding.inflate(
            LayoutInflater.from(parent.context), parent, false)
    return NewlyOpenedCarouselViewHolder(binding)
  }

  inner class NewlyOpenedCarouselViewHolder(
      private val binding: ItemNewlyOpenedShopCarouselBinding,
  ) : RecyclerView.ViewHolder(binding.root) {

    // Each holder has its own adapter, so a bind replaces only the list this row displays.
    private val carouselAdapter = NewlyOpenedShopAdapter(clickInteractions)
    var boundItem: NewlyOpenedShopCarouselEntity? = null

    init {
      binding.recyclerView.adapter = carouselAdapter
    }

    fun bind(item: NewlyOpenedShopCarouselEntity) {
      boundItem = item
      // Skipped while nothing is saved for this item or no layout manager is set. Restoring before
      // the update lets the new list lay out at the saved position.
      if (layoutStateItem == item) layoutState?.let { layoutManager?.onRestoreInstanceState(it) }
      carouselAdapter.updateList(item.storeList)
    }

    val layoutManager: RecyclerView.LayoutManager?
      get() = binding.recyclerView.layoutManager
  }
}
