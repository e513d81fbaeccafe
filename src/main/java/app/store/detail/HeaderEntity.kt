/*
 * Holds the values a store detail header shows, and the secondary constructor builds them from a
 * StoreDetails in one step. Nullable source fields become empty strings or zero, so header text
 * and ratings are never null. Only the coordinates stay nullable. Opening and closing times pass
 * through orEmpty before toReadableTime.
 */
package app.store.detail

import app.extensions.toReadableTime
import com.symelor.data.ColorRes
import com.symelor.data.store.model.StoreDetails

/**
 * showSticker and stickerList have defaults, so callers may leave them out. The StoreDetails
 * constructor never sets them.
 */
data class HeaderEntity(
        val storeId: String,
        val storeName: String,
        val storeType: String,
        val averageRating: Float,
        val totalRating: Long,
        val deliveryTimeInMin: String,
        val isOnHomeDelivery: Boolean,
        val storeLat: Double?,
        val storeLng: Double?,
        val homeDeliveryMinAmount: Double,
        val isDelivering: Boolean,
        val deliveryOpeningTime: String,
        val deliveryClosingTime: String,
        val shopStory: String,
        val inProgress: Boolean,
        val showSticker: Boolean = false,
        val ratingTextColor: Int,
        val pickupOnlyAllowed: Boolean,
        val stickerList: List<StickerView> = emptyList()) {

  /**
   * inProgress is always true here, and the stickers start hidden and empty. Callers must use
   * copy() to change them. A null rating gives 0f and 0L.
   */
  constructor(storeDetails: StoreDetails) : this(
          storeId = storeDetails.uid.orEmpty(),
          storeName = storeDetails.storeName.orEmpty(),
          storeType = storeDetails.storeType.orEmpty(),
          averageRating = storeDetails.rating?.averageRating ?: 0f,
          totalRating = storeDetails.rating?.totalReviews ?: 0L,
          deliveryTimeInMin = storeDetails.deliveryTime.orEmpty(),
          isOnHomeDelivery = storeDetails.isOnHomeDelivery(),
          storeLat = storeDetails.address?.location?.latitude,
          storeLng = storeDetails.address?.location?.longitude,
          homeDeliveryMinAmount = storeDetails.minDeliveryBillAmount,
          isDelivering = storeDetails.isDelivering,
          deliveryOpeningTime = storeDetails.generalTimings?.startTime.orEmpty().toReadableTime(),
          deliveryClosingTime = storeDetails.generalTimings?.endTime.orEmpty().toReadableTime(),
          shopStory = storeDetails.story.orEmpty(),
          inProgress = true,
          ratingTextColor = ColorRes.text_black,
          pickupOnlyAllowed = storeDetails.isPickupOnlyAllowed())

}
