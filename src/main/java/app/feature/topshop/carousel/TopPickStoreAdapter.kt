/*
 * Adapter for the store cards inside a top-picks carousel. It keeps its own mutable list of
 * TopPickStoreUiModel, binds the image, name, offer tag and delivery text of each card, and
 * reports card taps to clickInteractions. submitList replaces the list contents and redraws all
 * cards.
 */
package app.feature.topshop.carousel

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.drawable2.DrawableIds
import app.drawable2.StringIds
import app.interaction.Interaction
import app.midenex.carousel.TopPickStoreUiModel
import app.ui.binding2.TopPickSingleShopBinding as ItemTopPickSingleShopBinding
import app.ui.util.gone
import app.ui.util.setRemoteImage
import app.ui.util.visible
import io.reactivex.subjects.PublishSubject

internal class TopPickStoreAdapter constructor(
    private val clickInteractions: PublishSubject<Interaction>,
    private val storeList: MutableList<TopPickStoreUiModel> = mutableListOf(),
) : RecyclerView.Adapter<TopPickStoreAdapter.TopPickStoreViewHolder>() {

    override fun onBindViewHolder(holder: TopPickStoreViewHolder, position: Int) {
        // isLast is true only for the final index. With 3 stores, only position 2 gets true.
        holder.bind(storeList[position], position == storeList.size - 1)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TopPickStoreViewHolder {
        val binding = ItemTopPickSingleShopBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TopPickStoreViewHolder(binding)
    }

    override fun getItemCount(): Int = storeList.size

    inner class TopPickStoreViewHolder constructor(private val binding: ItemTopPickSingleShopBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(storeItem: TopPickStoreUiModel, isLast: Boolean) {
            binding.ivStoreType.setRemoteImage(imageUrl = storeItem.storeImage, placeholderResId = DrawableIds.transparent_box, resId = DrawableIds.transparent_box)
            binding.tvShopName.text = storeItem.storeName
            binding.tvOfferText.text = storeItem.offerTag
            // The extra spacer is shown only after the last card.
            binding.flSpace.visibility = if (isLast) View.VISIBLE else View.GONE
            // Pickup-only stores hide the delivery icon and show the pickup_only string in place
            // of a delivery time. Both branches set visibility explicitly, so a recycled card does
            // not keep the other branch's state.
            if (storeItem.pickupOnlyAllowed) {
                binding.ivDeliveryIcon.gone()
                binding.tvDeliveryTime.text = binding.root.context.getString(StringIds.pickup_only)
            } else {
                binding.ivDeliveryIcon.visible()
                binding.tvDeliveryTime.text = storeItem.expectedDeliveryTime
            }

            binding.cvParent.setOnClickListener {
                // Sends the store bound at this moment, because the listener is set again on each
                // bind.
                clickInteractions.onNext(Interaction(6002, storeItem))
            }
        }
    }

    fun submitList(newList: List<TopPickStoreUiModel>) {
        storeList.clear()
        storeList.addAll(newList)
        notifyDataSetChanged()
    }
}
