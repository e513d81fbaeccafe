/*
 * Binds store models into vertical store cards inside a delegate-based list. The delegate accepts
 * StoreListUiModel items, inflates the card and passes each item to its holder. The holder fills
 * the image and texts, picks a rating star colour from the parsed rating and sets the visibility
 * of the badges. It also registers two click listeners that send different Interaction codes on
 * the shared Subject.
 */
package app.store.list

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import analytics.AnalyticsHolder
import app.interaction.Interaction
import app.drawable2.DrawableIds
import app.ui.binding2.StoreCardVerticalBinding
import app.store.uimodel.StoreListUiModel
import app.ui.util.gone
import app.ui.util.setRemoteImage
import app.ui.util.visible
import com.symelor.core.utils.NumberFormatter

class StoreListDelegate(private val interaction: io.reactivex.subjects.Subject<Interaction>
) : com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate<StoreListUiModel, Any, StoreListDelegate.StoreCardViewHolder>() {

	/**
	 * The first check is a plain type test. If it throws IllegalArgumentException, the code tests
	 * items[position] instead. A second such exception is logged to analytics and to Logcat, and
	 * the item is declined.
	 */
	override fun isForViewType(item: Any, items: MutableList<Any>, position: Int): Boolean {
		return try {
			item is StoreListUiModel
		} catch (iae: IllegalArgumentException) {
			try {
				items[position] is StoreListUiModel
			} catch (iae2: IllegalArgumentException) {
				AnalyticsHolder.instance.logException(iae2)
				Log.e("StoreListDelegate", "item ${items.getOrNull(position) ?: ""}")
				false
			}
		}
	}

	override fun onBindViewHolder(
			item: StoreListUiModel,
			viewHolder: StoreCardViewHolder,
			payloads: MutableList<Any>) {
		viewHolder.bind(item)
	}

	override fun onCreateViewHolder(parent: ViewGroup): StoreCardViewHolder {
		return StoreCardViewHolder(
				StoreCardVerticalBinding.inflate(LayoutInflater.from(parent.context), parent, false))
	}

	inner class StoreCardViewHolder(private val binding: StoreCardVerticalBinding):
			RecyclerView.ViewHolder(binding.root) {
		fun bind(item: StoreListUiModel) {
			binding.storeCard.apply {
				imgProduct.setRemoteImage(imageUrl = item.storeImage,
						resId = DrawableIds.transparent_box,
						placeholderResId = DrawableIds.transparent_box)
				txtStoreName.text = item.storeName
				txtShopCategory.text = item.storeType
				// An empty rating is formatted as 0.0; any other value is parsed as a float first.
				txtRating.text = NumberFormatter.formatOrDash(
						if (item.rating.isEmpty()) 0.0
						else item.rating.toFloat())
				// An empty or non-positive rating gives grey and a rating above 3.5 gives green;
				// anything else gives orange. For example, "4.0" is green, "3.5" is orange and "0"
				// is grey.
				imgRating.setImageResource(if (item.rating.isNullOrEmpty() || item.rating.toFloat() <= 0) {
					DrawableIds.ic_rating_star_grey
				} else if (item.rating.toFloat() > 3.5) {
					DrawableIds.ic_rating_star_green
				} else {
					DrawableIds.ic_rating_star_orange
				})
				if (item.shopPickUpOnly.not()) {
					imgBike.visible()
					txtDeliveryTime.text = item.expectedDeliveryTime
				} else {
					imgBike.gone()
					txtDeliveryTime.text = item.expectedDeliveryTime
				}
				txtAddress.text = item.locality
				txtKm.text = item.distance
				txtOfferText.text = item.offerString
				conOffer.visible()
				// The separator dot shows only when both distance and locality are non-empty.
				imgDot2.visibility = if (item.distance.isNotEmpty() && item.locality.isNotEmpty()) View.VISIBLE else View.GONE
				// An empty offer makes the block INVISIBLE rather than GONE, so the card keeps its
				// layout space.
				conOffer.visibility = if (item.offerString.isEmpty()) View.INVISIBLE else View.VISIBLE
				// Premium and verified badges also use INVISIBLE, so their slots stay the same
				// size whatever the flags are.
				imgPremium.visibility = if (item.premium) View.VISIBLE else View.INVISIBLE
				imgVerified.visibility =
						if (item.verified) View.VISIBLE else View.INVISIBLE
				// The share tag and the share icon follow the same showShareTag flag.
				ivShareTag.visibility =
						if (item.showShareTag) View.VISIBLE else View.GONE
				ivShareIcon.visibility =
						if (item.showShareTag) View.VISIBLE else View.GONE
			}
			// A tap on the whole card sends 6004 with the item.
			binding.root.setOnClickListener {
				interaction.onNext(
						Interaction(
								6004,
								item
						)
				)
			}
			// A tap on the share tag sends a separate 6018 with the same item.
			binding.storeCard.ivShareTag.setOnClickListener {
				interaction.onNext(Interaction(
						6018, item
				))
			}
		}
	}
}
