/*
 * Flattens a store search network result into display strings and flags for one store list entry.
 * Null text fields become empty strings. Both constructors map the fields in the same way. The
 * single-argument one leaves showShareTag at its default of true, and the other takes it from the
 * caller.
 */
package app.store.uimodel

import app.extensions.getEmptyString as emptyString
import com.symelor.core.utils.NumberFormatter
import com.symelor.data.store.model3.StoreSearchNetworkModel

/**
 * Fields are read as properties (premium, verified, shopPickUpOnly for the flags). maxOfferCountText is always empty when
 * built from a network model.
 */
data class StoreListUiModel(
    val storeId: String,
    val storeName: String,
    val storeType: String,
    val storeImage: String,
    val expectedDeliveryTime: String,
    val distance: String,
    val offerString: String,
    val locality: String,
    val rating: String,
    val maxOfferCountText: String,
    val isShopPickUpOnly: Boolean,
    val isPremium: Boolean,
    val isVerified: Boolean,
    val showShareTag: Boolean = true
) {

    /**
     * A rating is shown only when it is non-empty and does not parse to zero. For example, "4.5"
     * becomes NumberFormatter.format(4.5f), while null, "" and "0" all give an empty string.
     */
    constructor(
        remoteModel: StoreSearchNetworkModel
    ) : this(
        storeId = remoteModel.storeId.orEmpty(),
        storeName = remoteModel.displayName.orEmpty(),
        storeType = remoteModel.getStoreTypeText(),
        storeImage = remoteModel.storeImage.orEmpty(),
        expectedDeliveryTime = remoteModel.deliveryTimeString.orEmpty(),
        distance = remoteModel.getDistanceText(),
        offerString = if (remoteModel.offerString.isNullOrEmpty()) {
            "Exciting Offers Inside"
        } else {
            // This branch runs only when offerString is neither null nor empty. Otherwise the
            // fixed text "Exciting Offers Inside" is used.
            remoteModel.offerString!!
        },
        locality = remoteModel.locality.orEmpty(),
        rating = if (!remoteModel.rating.isNullOrEmpty() && remoteModel.rating.toFloat() != 0.0f) NumberFormatter.format(remoteModel.rating.toFloat()) else emptyString(),
        maxOfferCountText = emptyString(),
        // Pickup-only when the store offers pickup but has no delivery time
        isShopPickUpOnly = remoteModel.productTransferMode?.isStorePickup == true && remoteModel.deliveryTimeString.isNullOrEmpty(),
        isPremium = remoteModel.isPremium,
        isVerified = remoteModel.isVerified
    )

    /**
     * Maps every field exactly as the single-argument constructor does, including the rating and
     * pickup-only rules. Only showShareTag differs, so any mapping change must be made in both
     * constructors.
     */
    constructor(
        remoteModel: StoreSearchNetworkModel,
        showShareTag: Boolean
    ) : this(
        storeId = remoteModel.storeId.orEmpty(),
        storeName = remoteModel.displayName.orEmpty(),
        storeType = remoteModel.getStoreTypeText(),
        storeImage = remoteModel.storeImage.orEmpty(),
        expectedDeliveryTime = remoteModel.deliveryTimeString.orEmpty(),
        distance = remoteModel.getDistanceText(),
        offerString = if (remoteModel.offerString.isNullOrEmpty()) {
            "Exciting Offers Inside"
        } else {
            // The same offer fallback as in the other constructor.
            remoteModel.offerString!!
        },
        locality = remoteModel.locality.orEmpty(),
        rating = if (!remoteModel.rating.isNullOrEmpty() && remoteModel.rating.toFloat() != 0.0f) NumberFormatter.format(remoteModel.rating.toFloat()) else emptyString(),
        maxOfferCountText = emptyString(),
        isShopPickUpOnly = remoteModel.productTransferMode?.isStorePickup == true && remoteModel.deliveryTimeString.isNullOrEmpty(),
        isPremium = remoteModel.isPremium,
        isVerified = remoteModel.isVerified,
        showShareTag = showShareTag,
    )

    /**
     * This alias and the two below it return the stored flag unchanged, so each pair always
     * agrees.
     */
    val premium: Boolean get() = isPremium

    val shopPickUpOnly: Boolean get() = isShopPickUpOnly

    val verified: Boolean get() = isVerified
}
