/*
 * Fills one row view per store model and reports taps on a row through the shared Subject.
 * onBindViewHolder passes the holder the model at that index and whether it is the first row. The
 * holder then sets the image, the texts and which parts are visible.
 */
package app.feature.topshop.carousel

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.interaction.Interaction
import app.drawable2.DrawableIds
import app.ui.binding2.ItemTopStoreCategoryBinding
import app.store.uimodel.StoreListUiModel
import app.ui.util.gone
import app.ui.util.setRemoteImage
import io.reactivex.subjects.Subject
import app.ui.util.visible

/**
 * The adapter reads storeList by index in getItemCount and onBindViewHolder, and it never changes
 * the list here.
 */
class TopStoreCategoryAdapter(private val clickInteractions: Subject<Interaction>,
		private val storeList: List<StoreListUiModel>):
		RecyclerView.Adapter<TopStoreCategoryAdapter.StoreViewHolder>(){

	override fun onBindViewHolder(holder: StoreViewHolder, position: Int) {
		// Only position 0 shows the leading spacer, so positions 0, 1, 2 give visible, gone, gone.
		holder.bind(storeList[position], position == 0)
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StoreViewHolder {
		return StoreViewHolder(
				ItemTopStoreCategoryBinding.inflate(LayoutInflater.from(parent.context), parent, false))
	}

	override fun getItemCount(): Int = storeList.size

	inner class StoreViewHolder(private val binding: ItemTopStoreCategoryBinding):
			RecyclerView.ViewHolder(binding.root) {
		fun bind(storeItem: StoreListUiModel, isFirst: Boolean) {
			binding.spaceView.visibility = if (isFirst) View.VISIBLE else View.GONE
			binding.storeTypeIcon.setRemoteImage(imageUrl = storeItem.storeImage,
					placeholderResId = DrawableIds.transparent_box,
					resId = DrawableIds.transparent_box)
			binding.shopName.text = storeItem.storeName
			binding.offerText.text = storeItem.maxOfferCountText
			binding.rating.text = storeItem.rating
			// Pickup-only decides only whether the delivery icon shows; the delivery time text is
			// set in both branches.
			if (storeItem.shopPickUpOnly.not()) {
				binding.deliveryIcon.visible()
				binding.deliveryTime.text = storeItem.expectedDeliveryTime
			} else {
				binding.deliveryIcon.gone()
				binding.deliveryTime.text = storeItem.expectedDeliveryTime
			}
			binding.shopDistance.text = storeItem.distance
			// An empty rating string hides the whole rating group.
			binding.ratingGroup.visibility = if (storeItem.rating.isNotEmpty()) View.VISIBLE else View.GONE
			// The listener is set again on every bind, so a recycled holder emits the item it is
			// showing now.
			binding.parentCard.setOnClickListener {
				clickInteractions.onNext(
						Interaction(6008,
								storeItem))
			}
		}
	}

}
