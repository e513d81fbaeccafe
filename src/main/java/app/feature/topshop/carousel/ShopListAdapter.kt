/*
 * Displays a list of StoreListUiModel shop cards and reports taps to the injected Subject.
 * updateShops swaps the whole list and triggers a full rebind. Each bind fills the name, category,
 * image, distance, delivery and offer views, and a card click emits an Interaction carrying
 * clickCode and the tapped shop.
 */
package app.feature.topshop.carousel

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.drawable2.DrawableIds
import app.interaction.Interaction
import app.store.uimodel.StoreListUiModel
import app.ui.binding2.CustomShopItemBinding as ItemCustomShopAdapterBinding
import app.ui.util.gone
import app.ui.util.setRemoteImage
import app.ui.util.visible
import io.reactivex.subjects.Subject

class ShopListAdapter(
    private val clickInteractions: Subject<Interaction>,
    storeList: MutableList<StoreListUiModel> = mutableListOf(),
    private val clickCode: Int = 6014
) :
    RecyclerView.Adapter<ShopListAdapter.ShopViewHolder>() {

    private val shops: MutableList<StoreListUiModel> = storeList

    fun updateShops(newList: List<StoreListUiModel>) {
        shops.clear()
        shops.addAll(newList)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ShopViewHolder, position: Int) {
        // Only position 0 gets isFirst true, which shows the leading flSpace spacer; with three
        // shops, rows 1 and 2 hide it.
        holder.bindShop(shops[position],position==0)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShopViewHolder {
        return ShopViewHolder(
            ItemCustomShopAdapterBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int = shops.size

    inner class ShopViewHolder(private val binding: ItemCustomShopAdapterBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bindShop(item: StoreListUiModel, isFirst:Boolean) {
            with(binding) {

                flSpace.visibility = if (isFirst) View.VISIBLE else View.GONE

                ivShopImage.setRemoteImage(
                    imageUrl = item.storeImage,
                    placeholderResId = DrawableIds.transparent_box,
                    resId = DrawableIds.transparent_box
                )
                tvShopName.text = item.storeName
                tvShopCategory.text = item.storeType
                // Both branches set the views they touch because holders are reused: a pickup-only
                // shop bound after a delivering one must hide the icon again.
                if (!item.shopPickUpOnly) {
                    ivDeliveryIcon.visible()
                    vDeliveryTypeSpace.visible()
                    tvDeliveryType.text = item.expectedDeliveryTime
                } else {
                    ivDeliveryIcon.gone()
                    // For pickup-only shops the spacer depends on rating being non-empty rather
                    // than on delivery, while the delivery text still comes from
                    // expectedDeliveryTime.
                    vDeliveryTypeSpace.visibility = if (item.rating.isNotEmpty()) View.VISIBLE else View.GONE
                    tvDeliveryType.text = item.expectedDeliveryTime
                }
                tvShopDistance.text = item.distance
                tvAvailableOffers.text = item.offerString
                // The offer group is hidden when offerString is empty, so a blank text leaves no
                // empty badge.
                groupAvailableOffer.visibility = if (item.offerString.isNotEmpty()) View.VISIBLE else View.GONE
                mcvParent.setOnClickListener {
                    // The listener captures the item from this bind; rebinding replaces the
                    // listener, so a tap reports the shop currently shown.
                    clickInteractions.onNext(
                        Interaction(
                            clickCode,
                            item
                        )
                    )
                }
            }
        }
    }
}
