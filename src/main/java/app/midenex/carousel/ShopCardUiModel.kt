/*
 * Flattens one HomeStoreNetworkModel into the fields a store card shows, through the secondary
 * constructor. Both carousel factories build their lists with it. Nullable text becomes an empty
 * string, and a null deliveryMode counts as no home delivery and no store pickup.
 */
package app.midenex.carousel

import app.extensions.getEmptyString
import com.symelor.data.source.remote.model.store.HomeStoreNetworkModel

data class ShopCardUiModel(
    val storeId:String,
    val storeName:String,
    val storeNameForNavigation:String,
    val isOnHomeDelivery:Boolean,
    val canDelivery:Boolean,
    val rating:Float,
    val storeImage:String,
    val storeType:String,
    val expectedDeliveryTime:String,
    val specialOfferText:String,
    val nextOnlineTime:String,
    val isOfferAvailable:Boolean,
    val offerText:String,
    val distance: String,
    val locality: String,
    val isDeliveringNow:Boolean,
    val pickupOnlyAllowed: Boolean,
    val isPremium: Boolean,
    val isVerified: Boolean,
){
    /**
     * canDelivery is true when home delivery is on or when a delivery time text is present, so a
     * pickup store can still count as deliverable. When offerText is null or empty, both offer
     * fields fall back to the fixed "Exciting Offers Inside" text, and isOfferAvailable is always
     * true here. pickupOnlyAllowed is true only when storePickup is true and homeDelivery is not
     * true, so storePickup true with homeDelivery null gives true. storeNameForNavigation copies
     * storeName, and nextOnlineTime is always filled from getEmptyString.
     */
    constructor(remoteModel: HomeStoreNetworkModel) : this(
        storeId = remoteModel.storeId.orEmpty(),
        storeName = remoteModel.storeName.orEmpty(),
        storeNameForNavigation = remoteModel.storeName.orEmpty(),
        isOnHomeDelivery = remoteModel.deliveryMode?.homeDelivery == true,
        canDelivery = remoteModel.deliveryMode?.homeDelivery == true || remoteModel.averageDeliveryTimeText.isNotEmpty(),
        rating = remoteModel.rating,
        storeImage = remoteModel.storeImage.orEmpty(),
        storeType = remoteModel.storeType?.name.orEmpty(),
        expectedDeliveryTime = remoteModel.averageDeliveryTimeText,
        specialOfferText = if (remoteModel.offerText.isNullOrEmpty()) "Exciting Offers Inside" else remoteModel.offerText!!,
        nextOnlineTime = getEmptyString(),
        isOfferAvailable = true,
        offerText = if (remoteModel.offerText.isNullOrEmpty()) "Exciting Offers Inside" else remoteModel.offerText!!,
        distance = remoteModel.calculatedDistanceText,
        locality = remoteModel.locality ?: getEmptyString(),
        isDeliveringNow = remoteModel.deliveryMode?.homeDelivery == true,
        pickupOnlyAllowed = if(remoteModel.deliveryMode?.storePickup == true && remoteModel.deliveryMode?.homeDelivery != true) true else false,
        isPremium = remoteModel.isPremium,
        isVerified = remoteModel.isVerified
    )

    /**
     * Lists all nineteen fields, so any new field must be added here by hand.
     */
    override fun toString(): String = "ShopCardUiModel(storeId=$storeId, storeName=$storeName, " +
            "storeNameForNavigation=$storeNameForNavigation, isOnHomeDelivery=$isOnHomeDelivery, " +
            "canDelivery=$canDelivery, rating=$rating, storeImage=$storeImage, storeType=$storeType, " +
            "expectedDeliveryTime=$expectedDeliveryTime, specialOfferText=$specialOfferText, " +
            "nextOnlineTime=$nextOnlineTime, isOfferAvailable=$isOfferAvailable, offerText=$offerText, " +
            "distance=$distance, locality=$locality, isDeliveringNow=$isDeliveringNow, " +
            "pickupOnlyAllowed=$pickupOnlyAllowed, isPremium=$isPremium, isVerified=$isVerified)"
}
