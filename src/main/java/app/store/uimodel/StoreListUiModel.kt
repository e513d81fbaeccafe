package app.store.uimodel

import app.extensions.getEmptyString as emptyString
import com.symelor.core.utils.NumberFormatter
import com.symelor.data.store.model3.StoreSearchNetworkModel

/**
 * Fields are private and read through explicit getters. maxOfferCountText is always empty when
 * built from a network model.
 */
data class StoreListUiModel(
    private val storeId: String,
    private val storeName: String,
    private val storeType: String,
    private val storeImage: String,
    private val expectedDeliveryTime: String,
    private val distance: String,
    private val offerString: String,
    private val locality: String,
    private val rating: String,
    private val maxOfferCountText: String,
    private val isShopPickUpOnly: Boolean,
    private val isPremium: Boolean,
    private val isVerified: Boolean,
    val showShareTag: Boolean = true
) {

    /**
     * Uses the default showShareTag of true. The other constructor differs only by taking that
     * flag.
     */
    constructor(
        remoteModel: StoreSearchNetworkModel
    ) : this(
        storeId = remoteModel.storeId,
        storeName = remoteModel.displayName.orEmpty(),
        storeType = remoteModel.storeType.orEmpty(),
        storeImage = remoteModel.storeImage.orEmpty(),
        expectedDeliveryTime = remoteModel.deliveryTimeString,
        distance = remoteModel.distanceText,
        offerString = if (remoteModel.offerString.isNullOrEmpty()) {
            "Exciting Offers Inside"
        } else {
            // The !! cannot throw here, since the isNullOrEmpty check above already ruled out
            // null.
            remoteModel.offerString!!
        },
        locality = remoteModel.locality.orEmpty(),
        rating = if (remoteModel.rating.isNotEmpty() && remoteModel.rating.toFloat() != 0.0f) NumberFormatter.format(remoteModel.rating.toFloat()) else emptyString,
        maxOfferCountText = emptyString,
        // Pickup-only when the store offers pickup but has no delivery time
        isShopPickUpOnly = remoteModel.productTransferMode?.storePickup == true && remoteModel.deliveryTimeString.isEmpty(),
        isPremium = remoteModel.isPremium,
        isVerified = remoteModel.isVerified
    )

    /**
     * Same field mapping as the one-argument constructor, including the pickup-only rule. Keep
     * both in step when changing a field.
     */
    constructor(
        remoteModel: StoreSearchNetworkModel,
        showShareTag: Boolean
    ) : this(
        storeId = remoteModel.storeId,
        storeName = remoteModel.displayName.orEmpty(),
        storeType = remoteModel.storeType.orEmpty(),
        storeImage = remoteModel.storeImage.orEmpty(),
        expectedDeliveryTime = remoteModel.deliveryTimeString,
        distance = remoteModel.distanceText,
        offerString = if (remoteModel.offerString.isNullOrEmpty()) {
            "Exciting Offers Inside"
        } else {
            // The !! is non-null here for the same reason as in the one-argument constructor.
            remoteModel.offerString!!
        },
        locality = remoteModel.locality.orEmpty(),
        rating = if (remoteModel.rating.isNotEmpty() && remoteModel.rating.toFloat() != 0.0f) NumberFormatter.format(remoteModel.rating.toFloat()) else emptyString,
        maxOfferCountText = emptyString,
        isShopPickUpOnly = remoteModel.productTransferMode?.storePickup == true && remoteModel.deliveryTimeString.isEmpty(),
        isPremium = remoteModel.isPremium,
        isVerified = remoteModel.isVerified,
        showShareTag = showShareTag,
    )

    fun getDistance(): String {
        return distance
    }

    fun getExpectedDeliveryTime(): String {
        return expectedDeliveryTime
    }

    fun getLocality(): String {
        return locality
    }

    fun getMaxOfferCountText(): String {
        return maxOfferCountText
    }

    fun getOfferString(): String {
        return offerString
    }

    fun getRating(): String {
        return rating
    }

    fun getShowShareTag(): Boolean {
        return showShareTag
    }

    fun getStoreId(): String {
        return storeId
    }

    fun getStoreImage(): String {
        return storeImage
    }

    fun getStoreName(): String {
        return storeName
    }

    fun getStoreType(): String {
        return storeType
    }

    fun getPremium(): Boolean {
        return isPremium
    }

    fun getShopPickUpOnly(): Boolean {
        return isShopPickUpOnly
    }

    fun getVerified(): Boolean {
        return isVerified
    }
}
