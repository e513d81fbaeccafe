/*
 * Binds one StoreListUiModel into a store card showing the image, name, rating with a coloured
 * star, delivery time, distance, locality, offer and badges. Taps on the card and on its share
 * icon both go to the shared interaction subject, with the store model attached and different
 * codes. Every view is set on each bind, so recycled holders keep nothing from a previous store.
 */
package com.symelor.stores.storeCategory.view.adapter.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.interaction.Interaction
import app.drawable2.DrawableIds
import app.ui.binding2.StoreTabCardBinding
import app.store.uimodel.StoreListUiModel
import app.ui.util.gone
import app.ui.util.setRemoteImage
import app.ui.util.visible
import com.symelor.core.utils.NumberFormatter
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import io.reactivex.subjects.Subject

class StoreCardDelegate(private val interaction: Subject<Interaction>) :

        AbsListItemAdapterDelegate<StoreListUiModel, Any, StoreCardDelegate.StoreCardViewHolder>() {
    override fun isForViewType(item: Any, items: MutableList<Any>, position: Int) = item is StoreListUiModel

    override fun onCreateViewHolder(parent: ViewGroup): StoreCardViewHolder {
        val itemView =
                StoreTabCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)


        return StoreCardViewHolder(itemView)
    }

    override fun onBindViewHolder(
            item: StoreListUiModel,
            viewHolder: StoreCardViewHolder,
            payloads: MutableList<Any>
    ) {
        viewHolder.bind(item)
    }

    inner class StoreCardViewHolder(private val binding: StoreTabCardBinding) :
            RecyclerView.ViewHolder(binding.root) {
        /**
         * The rating must be empty or parse as a number, because toFloat throws
         * NumberFormatException on any other text.
         */
        fun bind(storeListUiModel: StoreListUiModel) {
            binding.layoutStoreCard.imgProduct.setRemoteImage(
                    storeListUiModel.storeImage,
                    resId = DrawableIds.transparent_box,
                    placeholderResId = DrawableIds.transparent_box
            )

            binding.layoutStoreCard.txtStoreName.text = storeListUiModel.storeName

            binding.layoutStoreCard.txtRating.text = NumberFormatter.formatOrDash(
                    if (storeListUiModel.rating.isEmpty()) {
                        0.0
                    } else {
                        storeListUiModel.rating.toFloat()
                    }
            )

            binding.layoutStoreCard.imgRating.setImageResource(
                    when {
                        storeListUiModel.rating.isEmpty() -> DrawableIds.ic_rating_star_grey
                        storeListUiModel.rating.toFloat() <= 0.0 -> DrawableIds.ic_rating_star_grey
                        storeListUiModel.rating.toFloat() > 3.5 -> DrawableIds.ic_rating_star_green
                        else -> DrawableIds.ic_rating_star_orange
                    }
            )

            // Both branches show the delivery time. Only the bike icon differs, and it is hidden
            // for pickup-only stores.
            if (!storeListUiModel.shopPickUpOnly) {
                binding.layoutStoreCard.imgBike.visible()
                binding.layoutStoreCard.txtDeliveryTime.text = storeListUiModel.expectedDeliveryTime
            } else {
                binding.layoutStoreCard.imgBike.gone()
                binding.layoutStoreCard.txtDeliveryTime.text = storeListUiModel.expectedDeliveryTime
            }


            binding.layoutStoreCard.txtKm.text = storeListUiModel.distance

            binding.layoutStoreCard.txtOfferText.text = storeListUiModel.offerString

            binding.layoutStoreCard.txtAddress.text = storeListUiModel.locality

            // The dot separator appears only when both the distance and the locality are present,
            // so it never dangles beside one empty field.
            binding.layoutStoreCard.imgDot2.isVisible = storeListUiModel.distance.isNotEmpty() && storeListUiModel.locality.isNotEmpty()

            binding.layoutStoreCard.conOffer.visible()
            // INVISIBLE rather than GONE keeps the card's layout the same whether or not it has an
            // offer. The premium and verified badges below work the same way.
            binding.layoutStoreCard.conOffer.isInvisible = storeListUiModel.offerString.isEmpty()
            binding.layoutStoreCard.imgPremium.isInvisible = !storeListUiModel.premium
            binding.layoutStoreCard.imgVerified.isInvisible = !storeListUiModel.verified
            // 602: store card tapped
            binding.root.setOnClickListener {
                // Code 602 carries the whole model, so the subscriber can open the store that was
                // tapped.
                interaction.onNext(Interaction(602, storeListUiModel))
            }

            // 604: share tapped
            binding.layoutStoreCard.ivShareIcon.setOnClickListener {
                // The share tap uses a separate code, 604, with the same model, so it is not taken
                // for a card tap.
                interaction.onNext(Interaction(604, storeListUiModel))
            }
        }
    }
}
