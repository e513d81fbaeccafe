package app.favourite.model

import app.extensions.getEmptyString as emptyString
import com.symelor.data.cart.remote2.HomeDeliveryStore

data class FavouriteShopUiModel(
    override val recordId: String,
    val storeId: String,
    val storeName: String,
    val storeTile: String,
    val storeType: String,
    val rating: Float,
    val distance: String,
    val deliveryTime: String,
    val isShopPickUpOnly: Boolean,
    val isOfferAvailable: Boolean,
    val canDelivery: Boolean,
    val isDisCountOfferAvailable: Boolean,
    val isOnHomeDelivery: Boolean,
    val discountOfferLabel: String,
) : FavouriteItem {
    
    /**
     * Both recordId and storeId take storeCode, so list diffing keys on the store.
     */
    constructor(remoteModel: HomeDeliveryStore) : this(
        recordId = remoteModel.storeCode,
        storeId = remoteModel.storeCode,
        storeName = remoteModel.displayName,
        storeTile = remoteModel.shopLogo,
        storeType = remoteModel.storeType?.displayName ?: emptyString(),
        rating = remoteModel.rating,
        distance = remoteModel.distance,
        deliveryTime = remoteModel.expectedDeliveryTime,
        isShopPickUpOnly = remoteModel.isPickupOnlyAllowed,
        isOfferAvailable = remoteModel.offerSummary.offer != null,
        canDelivery = remoteModel.isOnHomeDelivery || remoteModel.expectedDeliveryTime.isNotEmpty(),
        isDisCountOfferAvailable = remoteModel.offerSummary.offer != null,
        isOnHomeDelivery = remoteModel.isOnHomeDelivery,
        discountOfferLabel = remoteModel.offerSummary.offer?.offerText.orEmpty()
    )
}
