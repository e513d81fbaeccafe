/*
 * Binds shop cards for a carousel from a list that updateList replaces whole. Each card shows
 * image, name, category, distance, locality and rating with a star coloured by its value. It also
 * shows either the delivery time or a pickup-only label, plus offer text and premium and verified
 * badges. Only the last card shows a trailing spacer. The card body emits an order click only
 * while the store is delivering now, and the top area always emits a store click.
 */
package app.feature.topshop.carousel

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.interaction.Interaction
import app.midenex.carousel.ShopCardUiModel
import app.ui.binding2.StoreCarouselCardBinding
import app.ui.util.gone
import app.ui.util.setRemoteImage
import app.ui.util.visible
import com.symelor.core.utils.NumberFormatter

class ParentCardStoreCarouselAdapter(
    private val clickInteractions: io.reactivex.subjects.PublishSubject<Interaction>,
    private val storeList: MutableList<ShopCardUiModel> = mutableListOf(),
) : RecyclerView.Adapter<ParentCardStoreCarouselAdapter.ParentCardViewHolder>() {
  fun updateList(newList: List<ShopCardUiModel>) {
    storeList.clear()
    storeList.addAll(newList)
    notifyDataSetChanged()
  }

  override fun onBindViewHolder(holder: ParentCardViewHolder, position: Int) {
    // isLast holds only at the final index: with 5 stores, position 4 gives true and 0 to 3 give
    // false.
    holder.bind(storeList[position], position == storeList.size - 1)
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
      ParentCardViewHolder(
          StoreCarouselCardBinding.inflate(
              LayoutInflater.from(parent.context), parent, false))

  override fun getItemCount() = storeList.size

  inner class ParentCardViewHolder(private val binding: StoreCarouselCardBinding) :
      RecyclerView.ViewHolder(binding.root) {
    fun bind(storeItem: ShopCardUiModel, isLast: Boolean) {
      binding.layoutStoreCard.imgProduct.setRemoteImage(
          storeItem.storeImage,
          resId = app.drawable2.DrawableIds.transparent_box,
          placeholderResId = app.drawable2.DrawableIds.transparent_box,
      )

      binding.layoutStoreCard.txtStoreName.text = storeItem.storeName
      binding.layoutStoreCard.txtShopCategory.text = storeItem.storeType

      binding.layoutStoreCard.txtKm.text = storeItem.distance
      binding.layoutStoreCard.txtRating.text = NumberFormatter.format(storeItem.rating)

      val ratings = storeItem.rating.toDouble()
      // The star colour comes from the numeric rating. 0 or below is grey, above 3.5 is green, and
      // anything between is orange: 3.5 gives orange and 3.6 gives green.
      binding.layoutStoreCard.imgRating.setImageResource(
          when {
            ratings <= 0.0 -> app.drawable2.DrawableIds.ic_rating_star_grey
            ratings > 3.5 -> app.drawable2.DrawableIds.ic_rating_star_green
            else -> app.drawable2.DrawableIds.ic_rating_star_orange
          })

      // Pickup-only stores hide the bike icon and show the localized pickup-only label instead of
      // expectedDeliveryTime.
      if (storeItem.pickupOnlyAllowed) {
        binding.layoutStoreCard.imgBike.gone()
        binding.layoutStoreCard.txtDeliveryTime.text =
            binding.root.context.getString(app.drawable2.StringIds.shop_pickup_only)
      } else {
        binding.layoutStoreCard.imgBike.visible()
        binding.layoutStoreCard.txtDeliveryTime.text = storeItem.expectedDeliveryTime
      }

      binding.layoutStoreCard.txtAddress.text = storeItem.locality
      // The dot separator shows only when both distance and locality have text, so it never
      // dangles beside a single value.
      binding.layoutStoreCard.imgDot2.isVisible =
          storeItem.distance.isNotEmpty() && storeItem.locality.isNotEmpty()

      binding.layoutStoreCard.conOffer.visible()
      // specialOfferText wins, and offerText is used only when it is empty.
      binding.layoutStoreCard.txtOfferText.text = storeItem.specialOfferText.ifEmpty {
        storeItem.offerText
      }
      // INVISIBLE rather than GONE keeps the offer area's space, so cards stay the same height
      // with or without an offer. The same holds for the two badges below.
      binding.layoutStoreCard.conOffer.isInvisible = storeItem.isOfferAvailable.not()
      binding.layoutStoreCard.imgPremium.isInvisible = storeItem.isPremium.not()
      binding.layoutStoreCard.imgVerified.isInvisible = storeItem.isVerified.not()

      // Adds trailing space after the last card only.
      binding.flSpace.isVisible = isLast

      binding.layoutStoreCard.root.setOnClickListener {
        // While the store is not delivering now, a tap on the card body does nothing.
        if (storeItem.isDeliveringNow) {
          // 6017: order click event
          clickInteractions.onNext(Interaction(6017, storeItem))
        }
      }

      // The top area emits its click whatever the delivery state is.
      binding.layoutStoreCard.conTopClick.setOnClickListener {
        // 6019: store click event
        clickInteractions.onNext(Interaction(6019, storeItem))
      }
    }
  }
}
