/*
 * Renders horizontal store cards from ShopCardUiModel items and forwards taps to a PublishSubject
 * as Interaction events. updateStores replaces the whole list and requests a full rebind.
 * bindStore then fills the image, text, rating icon, delivery, offer and badge views, and attaches
 * two click listeners, one on the card and one on the offer area. Only the last card also shows a
 * trailing flSpace spacer.
 */
package app.feature.topshop.carousel

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.drawable2.DrawableIds
import app.drawable2.StringIds
import app.interaction.Interaction
import app.midenex.carousel.ShopCardUiModel
import app.ui.binding2.StoreCarouselCardBinding
import app.ui.util.gone
import app.ui.util.setRemoteImage
import app.ui.util.visible
import com.symelor.core.utils.NumberFormatter

class StoreCarouselAdapter(
    private val clickInteractions: io.reactivex.subjects.PublishSubject<Interaction>,
    storeList: MutableList<ShopCardUiModel> = mutableListOf()
) :
    RecyclerView.Adapter<StoreCarouselAdapter.StoreViewHolder>() {

    /**
     * Same object as the constructor's list; updateStores empties and refills it in place.
     */
    private val stores: MutableList<ShopCardUiModel> = storeList

    fun updateStores(newList: List<ShopCardUiModel>) {
        stores.clear()
        stores.addAll(newList)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: StoreViewHolder, position: Int) {
        // isLast is true only for the final index: with four stores, position 3 shows the trailing
        // spacer and positions 0 to 2 hide it.
        holder.bindStore(stores[position], position == stores.size - 1)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StoreViewHolder {
        return StoreViewHolder(
            StoreCarouselCardBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )
    }

    override fun getItemCount(): Int {
        return stores.size
    }


    inner class StoreViewHolder(private val binding: StoreCarouselCardBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindStore(storeItem: ShopCardUiModel, isLast: Boolean) {
            with(binding) {
                layoutStoreCard.imgProduct.setRemoteImage(
                    imageUrl = storeItem.storeImage,
                    resId = DrawableIds.transparent_box,
                    placeholderResId = DrawableIds.transparent_box
                )
                layoutStoreCard.txtStoreName.text = storeItem.storeName
                layoutStoreCard.txtShopCategory.text = storeItem.storeType
                layoutStoreCard.txtKm.text = storeItem.distance
                layoutStoreCard.txtRating.text = NumberFormatter.format(storeItem.rating)
                // Icon thresholds: a rating of 0 or below is grey, above 3.5 is green, and
                // anything between is orange, so 3.5 stays orange and 3.6 turns green.
                layoutStoreCard.imgRating.setImageResource(
                    when {
                        storeItem.rating <= 0f -> DrawableIds.ic_rating_star_grey
                        storeItem.rating > 3.5 -> DrawableIds.ic_rating_star_green
                        else -> DrawableIds.ic_rating_star_orange
                    }
                )

                // Pickup-only stores hide the bike icon and show the pickup-only string where the
                // delivery time would be.
                if (storeItem.pickupOnlyAllowed) {
                    layoutStoreCard.imgBike.gone()
                    layoutStoreCard.txtDeliveryTime.text =
                        binding.root.context.getString(StringIds.shop_pickup_only)
                } else {
                    layoutStoreCard.imgBike.visible()
                    layoutStoreCard.txtDeliveryTime.text = storeItem.expectedDeliveryTime
                }
                layoutStoreCard.txtAddress.text = storeItem.locality

                // The separator dot appears only when both distance and locality have text, so it
                // never sits next to an empty field.
                layoutStoreCard.imgDot2.visibility = if (storeItem.distance.isNotEmpty() && storeItem.locality.isNotEmpty()) {
                    View.VISIBLE
                } else {
                    View.GONE
                }

                layoutStoreCard.conOffer.visible()
                // A non-empty specialOfferText takes priority over offerText.
                layoutStoreCard.txtOfferText.text =
                    if (storeItem.specialOfferText.isNotEmpty()) {
                        storeItem.specialOfferText
                    } else
                        storeItem.offerText

                // This overrides the visible() call above, so isOfferAvailable alone decides;
                // INVISIBLE, unlike GONE, keeps the offer area's layout space.
                layoutStoreCard.conOffer.visibility = if (storeItem.isOfferAvailable) {
                    View.VISIBLE
                } else {
                    View.INVISIBLE
                }

                // The premium and verified badges also use INVISIBLE, keeping their space reserved
                // when absent.
                layoutStoreCard.imgPremium.visibility = if (storeItem.isPremium) {
                    View.VISIBLE
                } else {
                    View.INVISIBLE
                }

                layoutStoreCard.imgVerified.visibility = if (storeItem.isVerified) {
                    View.VISIBLE
                } else {
                    View.INVISIBLE
                }

                flSpace.visibility = if (isLast) {
                    View.VISIBLE
                } else {
                    View.GONE
                }

                layoutStoreCard.root.setOnClickListener {
                    // Taps on the card are ignored unless the store is delivering now; when it is,
                    // code 6001 is emitted with the store.
                    if (storeItem.isDeliveringNow)
                        clickInteractions.onNext(
                            Interaction(
                                6001,
                                storeItem
                            )
                        )
                }

                // The offer area has its own listener emitting code 6020, whether or not the store
                // is delivering now.
                layoutStoreCard.conOffer.setOnClickListener {
                    clickInteractions.onNext(
                        Interaction(
                            6020,
                            storeItem
                        )
                    )
                }

            }
        }

    }
}
