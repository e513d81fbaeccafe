/*
 * Maps a nullable store network record into a flat, non-null store card, one of the two StoreItem
 * variants that store carousels hold.
 */
package app.home.tabs

import app.menu.DrawableRes
import com.symelor.data.source.remote.model.store.HomeStoreNetworkModel
import app.extensions.getEmptyString as emptyString

data class InitialTabAllStoreCardEntity(
    val storeId: String,
    val storeName: String,
    val shopImage: String,
    val storeNameForNavigation: String,
    val isOnHomeDelivery: Boolean,
    val canDelivery: Boolean,
    val rating: Float,
    val storeTypeImage: String,
    val storeType: String,
    val expectedDeliveryTime: String,
    val nextOnlineTime: String,
    val locality: String,
    val isOfferAvailable: Boolean,
    val isPremium: Boolean,
    val isVerified: Boolean,
    val offerText: String,
    val specialOfferText: String,
    val distance: String,
    val isDeliveringNow: Boolean,
    val pickupOnlyAllowed: Boolean,
    val offerImg: Int,
) : StoreItem {
    /**
     * Nullable strings fall back to emptyString(). canDelivery and isDeliveringNow share one rule:
     * true when homeDelivery is true or the delivery-time text is non-empty, so homeDelivery false
     * with text "30 min" still gives true. pickupOnlyAllowed needs storePickup true and
     * homeDelivery not true, so a null deliveryMode makes it false. Both offer texts copy the
     * remote offer text, or the fixed fallback when that text is null or empty. storeTypeImage and
     * nextOnlineTime are always empty, isOfferAvailable is always true, and offerImg is always the
     * coupon drawable.
     */
    constructor(
        remoteModel: HomeStoreNetworkModel
    ) : this(
        storeId = remoteModel.storeId ?: emptyString(),
        storeName = remoteModel.storeName ?: emptyString(),
        shopImage = remoteModel.storeImage ?: emptyString(),
        storeNameForNavigation = remoteModel.storeName ?: emptyString(),
        isOnHomeDelivery = remoteModel.deliveryMode?.homeDelivery == true,
        canDelivery = remoteModel.deliveryMode?.homeDelivery == true || remoteModel.averageDeliveryTimeText.isNotEmpty(),
        rating = remoteModel.rating,
        storeTypeImage = emptyString(),
        storeType = remoteModel.storeType?.name ?: emptyString(),
        expectedDeliveryTime = remoteModel.averageDeliveryTimeText,
        nextOnlineTime = emptyString(),
        locality = remoteModel.locality ?: emptyString(),
        isOfferAvailable = true,
        isPremium = remoteModel.isPremium,
        isVerified = remoteModel.isVerified,
        offerText = if (remoteModel.offerText.isNullOrEmpty()) "Exciting Offers Inside" else remoteModel.offerText!!,
        specialOfferText = if (remoteModel.offerText.isNullOrEmpty()) "Exciting Offers Inside" else remoteModel.offerText!!,
        distance = remoteModel.calculatedDistanceText,
        isDeliveringNow = remoteModel.deliveryMode?.homeDelivery == true || remoteModel.averageDeliveryTimeText.isNotEmpty(),
        pickupOnlyAllowed = remoteModel.deliveryMode?.storePickup == true && remoteModel.deliveryMode?.homeDelivery != true,
        offerImg = DrawableRes.ic_shop_coupon
    )
}
