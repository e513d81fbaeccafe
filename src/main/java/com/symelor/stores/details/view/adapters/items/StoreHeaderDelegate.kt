/*
 * Renders the store page header from one HeaderEntity: name, type, rating, sticker carousel,
 * delivery details, timing and action buttons. The delegate takes list items of that type. Because
 * each view holder is an inner class, it attaches the delegate's single, lazily built
 * StickerAdapter to its carousel when it is created. Binding picks texts, colours and visibility
 * from the flags inProgress, showSticker, pickupOnlyAllowed and isDelivering. Taps are pushed as
 * Interaction values into the injected Subject, except the navigate button, which logs analytics
 * and opens a map itself.
 */
package com.symelor.stores.details.view.adapters.items

import analytics.AnalyticsHolder
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.interaction.Interaction
import app.navigation.openMap
import app.resource.ColorIds
import app.resource.DrawableIds
import app.resource.StringResources
import app.store.binding.StoreHeaderBinding
import app.store.detail.HeaderEntity
import app.ui.util.changeColor as tintImageView
import com.symelor.core.utils.NumberFormatter
import io.reactivex.subjects.Subject

class StoreHeaderDelegate(
    private val interactions: Subject<Interaction>,
) : com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate<HeaderEntity, Any, StoreHeaderDelegate.StoreHeaderViewHolder>() {

    /**
     * One instance serves every holder this delegate creates, so all carousels show the stickers
     * of the header bound most recently.
     */
    private val carouselAdapter: StickerAdapter by lazy { StickerAdapter() }

    override fun isForViewType(item: Any, items: MutableList<Any>, position: Int) = item is HeaderEntity

    override fun onCreateViewHolder(parent: ViewGroup): StoreHeaderViewHolder {
        val binding = StoreHeaderBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return StoreHeaderViewHolder(binding)
    }

    override fun onBindViewHolder(
        item: HeaderEntity,
        vh: StoreHeaderViewHolder,
        payloads: List<Any>,
    ) = vh.bind(item)

    inner class StoreHeaderViewHolder(private val binding: StoreHeaderBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            binding.rvStoreRatingCarousel.adapter = carouselAdapter
        }

        // Read from the root view on each access, so resource lookups use the context the view was
        // inflated with.
        private val context: Context
            get() = binding.root.context

        fun bind(item: HeaderEntity) {
            with(binding) {
                carouselAdapter.replaceStickers(item.stickerList)

                tvStoreName.text = item.storeName
                tvStoreType.text = item.storeType

                clDeliveryTime.isVisible = item.isOnHomeDelivery
                // While loading, the rating group turns invisible rather than gone, so the
                // progress bar replaces it without shifting the layout.
                groupRating.isInvisible = item.inProgress
                pbRating.isVisible = item.inProgress
                // Stickers need all three conditions: loading finished, a non-empty list, and
                // showSticker set.
                groupSticker.isVisible =
                    !item.inProgress && item.stickerList.isNotEmpty() && item.showSticker

                tvAverageStoreRating.setTextColor(
                    ContextCompat.getColor(
                        context,
                        item.ratingTextColor
                    )
                )
                // The arrow's icon follows showSticker, but whether the arrow shows at all depends
                // only on the sticker list being non-empty.
                if (item.showSticker)
                    ivStoreRatingArrow.setImageResource(DrawableIds.ic_arrow_up_24)
                else
                    ivStoreRatingArrow.setImageResource(DrawableIds.ic_arrow_down)

                tvViewShopStory.isVisible = item.shopStory.isNotEmpty()
                ivStoreRatingArrow.isVisible = item.stickerList.isNotEmpty()

                // ratingTextColor is a colour resource id, used both to tint the rating icon here
                // and, through getColor above, for the rating text.
                ivStoreRating.tintImageView(item.ratingTextColor)
                tvAverageStoreRating.text =
                    NumberFormatter.format(item.averageRating)
                tvTotalRating.text =
                    context.getString(StringResources.ratings_value, item.totalRating)

                // Pickup-only stores show fixed pickup and no-delivery texts instead of a delivery
                // time.
                tvDeliveryTime.text =
                    if (item.pickupOnlyAllowed) context.getString(StringResources.shop_pickup_only) else item.deliveryTimeInMin

                tvDeliveryAttr.text =
                    if (item.pickupOnlyAllowed) context.getString(StringResources.no_delivery) else context.getString(
                        StringResources.delivery_time
                    )

                ivDeliveryInfo.isVisible = item.pickupOnlyAllowed

                // Precedence example: with pickupOnlyAllowed the value is a minus sign whatever
                // the amount; otherwise -1.0 shows the not-available text, and 150.0 shows the
                // rupee string followed by the formatted 150.
                tvStoreStatus.text = when {
                    item.pickupOnlyAllowed -> context.getString(StringResources.minus_sign)
                    item.homeDeliveryMinAmount == -1.0 -> context.getString(StringResources.na_not_available)
                    else -> context.getString(StringResources.rupees) + NumberFormatter.format(item.homeDeliveryMinAmount)
                }
                tvStoreTiming.text =
                    context.getString(
                        StringResources.store_timing,
                        item.deliveryOpeningTime,
                        item.deliveryClosingTime
                    )
                // Delivering stores show their timing in black; all others use colorPrimary.
                if (item.isDelivering) {
                    tvStoreTiming.setTextColor(ContextCompat.getColor(tvStoreTiming.context, ColorIds.black))
                } else {
                    tvStoreTiming.setTextColor(ContextCompat.getColor(tvStoreTiming.context, ColorIds.colorPrimary))
                }

                // Each click emits an interaction whose numeric type tells the subscriber which action was taken.
                clRating.setOnClickListener { interactions.onNext(Interaction(309, item)) }
                ivShare.setOnClickListener { interactions.onNext(Interaction(315, item)) }
                // The listener is set on every bind, but it emits only for pickup-only stores. The
                // area is also hidden unless isOnHomeDelivery.
                clDeliveryTime.setOnClickListener {
                    if (item.pickupOnlyAllowed)
                        interactions.onNext(Interaction(302, item))
                }
                btnCallStore.setOnClickListener { interactions.onNext(Interaction(314, item)) }
                tvViewShopStory.setOnClickListener { interactions.onNext(Interaction(316, item)) }
                // Both analytics events are sent before the coordinate check, so they are logged
                // even when no map can open.
                brnNavStore.setOnClickListener {
                    AnalyticsHolder.instance.trackEvent("StoreProfile_Location_Clicked", mapOf("store_id" to item.storeId))
                    AnalyticsHolder.instance.logCleverTapEvent(
                        "Directions",
                        mapOf(
                            "Page" to "Shop_Front",
                            "Store id" to item.storeId,
                            "Shop Category Type" to item.storeType,
                            "Store Name" to item.storeName
                        )
                    )
                    // The null check does not smart-cast these properties, hence the non-null
                    // assertions. Without both coordinates the tap does nothing further.
                    if (item.storeLat != null && item.storeLng != null)
                        context.openMap(
                            item.storeLat!!,
                            item.storeLng!!
                        )
                }

            }
        }

    }
}
