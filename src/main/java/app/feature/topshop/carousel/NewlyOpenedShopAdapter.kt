/*
 * Shows newly opened shops as cards inside a carousel, from a list that updateList replaces whole.
 * Each card shows name, type, delivery time, distance and offer text, and it posts a store click
 * carrying its item to the shared subject.
 */
package app.feature.topshop.carousel

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.interaction.Interaction
import app.store.uimodel.StoreListUiModel
import app.ui.binding2.NewlyOpenedShopBinding as ItemNewlyOpenedShopAdapterBinding
import app.ui.util.gone
import app.ui.util.setRemoteImage
import app.ui.util.visible
import io.reactivex.subjects.Subject

/**
 * If a list is passed in, updateList clears and refills that same object, so the caller's list
 * changes too.
 */
class NewlyOpenedShopAdapter(
    private val clickInteractions: Subject<Interaction>,
    private val storeList: MutableList<StoreListUiModel> = mutableListOf(),
) : RecyclerView.Adapter<NewlyOpenedShopAdapter.NewlyOpenedShopViewHolder>() {
  fun updateList(newList: List<StoreListUiModel>) {
    storeList.clear()
    storeList.addAll(newList)
    // The old and new lists are not compared, so every visible card is rebound.
    notifyDataSetChanged()
  }

  override fun onBindViewHolder(holder: NewlyOpenedShopViewHolder, position: Int) {
    // Only the first card shows the leading space. Position 0 gives true and every later position
    // gives false, which sets the space to GONE.
    holder.bind(storeList[position], position == 0)
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
      NewlyOpenedShopViewHolder(
          ItemNewlyOpenedShopAdapterBinding.inflate(
              LayoutInflater.from(parent.context), parent, false))

  override fun getItemCount() = storeList.size

  inner class NewlyOpenedShopViewHolder(private val binding: ItemNewlyOpenedShopAdapterBinding) :
      RecyclerView.ViewHolder(binding.root) {
    fun bind(item: StoreListUiModel, showSpace: Boolean) {
      binding.space.isVisible = showSpace
      binding.shopImage.setRemoteImage(
          item.storeImage,
          placeholderResId = app.drawable2.DrawableIds.transparent_box,
          resId = app.drawable2.DrawableIds.transparent_box,
      )
      binding.shopName.text = item.storeName
      binding.shopCategory.text = item.storeType

      // Both branches show expectedDeliveryTime. The delivery icon appears only for shops that are
      // not pickup-only, and for pickup-only shops the spacer depends on rating being non-empty.
      if (item.shopPickUpOnly.not()) {
        binding.deliveryIcon.visible()
        binding.deliveryTypeSpace.visible()
        binding.deliveryType.text = item.expectedDeliveryTime
      } else {
        binding.deliveryIcon.gone()
        binding.deliveryTypeSpace.isVisible = item.rating.isNotEmpty()
        binding.deliveryType.text = item.expectedDeliveryTime
      }
      binding.shopDistance.text = item.distance

      binding.availableOffers.text = item.offerString
      // The text is set either way, but an empty offerString hides the whole offer group.
      binding.offerGroup.isVisible = item.offerString.isNotEmpty()

      // Reset on each bind so a recycled card reports its current item.
      binding.parentCard.setOnClickListener {
        // 6007: store click event
        clickInteractions.onNext(Interaction(6007, item))
      }
    }
  }
}
