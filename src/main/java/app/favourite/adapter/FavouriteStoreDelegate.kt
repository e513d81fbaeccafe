/*
 * Renders each CouponShopUiModel as a favourite-store row in a delegation-based RecyclerView
 * adapter and reports taps through a shared Subject. isForViewType claims the model type and
 * onCreateViewHolder inflates the row binding. onBindViewHolder ignores payloads and hands the
 * item to the view holder, which fills the texts, toggles view groups from the model's flags and
 * attaches a click listener. The holder is an inner class so that its listener can reach the
 * delegate's interaction subject.
 */
package app.favourite.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import coupon.shop.model.CouponShopUiModel
import app.interaction.Interaction
import app.ui.binding2.ItemFavouriteStoreBinding as ItemFavouriteHomeStoreBinding
import app.ui.util.setRemoteImage
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import com.symelor.core.utils.NumberFormatter
import io.reactivex.subjects.Subject

class FavouriteStoreDelegate(
    private val interaction: Subject<Interaction>
) : AbsListItemAdapterDelegate<CouponShopUiModel, Any, FavouriteStoreDelegate.FavouriteStoreViewHolder>() {

    override fun isForViewType(item: Any, items: List<Any>, position: Int) = item is CouponShopUiModel

    override fun onCreateViewHolder(parent: ViewGroup): FavouriteStoreViewHolder {
        val binding = ItemFavouriteHomeStoreBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return FavouriteStoreViewHolder(binding)
    }

    override fun onBindViewHolder(
        item: CouponShopUiModel,
        viewHolder: FavouriteStoreViewHolder,
        payloads: List<Any>
    ) {
        viewHolder.bind(item)
    }

    inner class FavouriteStoreViewHolder(private val binding: ItemFavouriteHomeStoreBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: CouponShopUiModel) {
            binding.apply {
                storeNameText.text = item.storeName
                storeTypeText.text = item.storeType
                ratingText.text = NumberFormatter.format(item.rating)
                deliveryText.text = item.deliveryTime
                distanceText.text = item.distance
                // The pick-up and delivery groups are never both visible: with canDelivery=true
                // and isShopPickUpOnly=true, pickUpGroup shows and deliveryGroup is gone.
                pickUpGroup.visibility = if (item.isShopPickUpOnly) View.VISIBLE else View.GONE
                deliveryGroup.visibility = if (item.canDelivery && !item.isShopPickUpOnly) View.VISIBLE else View.GONE
                dividerIcon.visibility = if (item.isOnHomeDelivery) View.VISIBLE else View.GONE
                discountGroup.visibility = if (item.isDisCountOfferAvailable) View.VISIBLE else View.GONE
                distanceGroup.visibility = if (item.distance.isBlank()) View.GONE else View.VISIBLE
                discountText.text = item.discountOfferLabel

                // The initials text and the tile image are complementary: an empty storeTile shows
                // the initials and hides the image. Splitting with limit 2 turns "Fresh Mart
                // Store" into "Fresh" and "Mart Store", giving "FM". An empty first part, as with
                // a leading space, contributes '?'.
                shopTileText.visibility = if (item.storeTile.isEmpty()) View.VISIBLE else View.GONE
                // Initials of the first two words of the store name
                shopTileText.text = item.storeName.split(' ', ignoreCase = true, limit = 2).joinToString("") { (it.firstOrNull() ?: '?').uppercaseChar().toString() }
                shopTileImage.visibility = if (item.storeTile.isNotEmpty()) View.VISIBLE else View.GONE
                shopTileImage.setRemoteImage(item.storeTile)
            }
            // The listener is reset on every bind, so a recycled row always reports the item it
            // currently shows. The emitted Interaction carries that item.
            binding.root.setOnClickListener {
                interaction.onNext(Interaction(89, item))
            }
        }
    }
}
