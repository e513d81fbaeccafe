/*
 * This maps a remote HomeDeliveryStore into an immutable shop row for the favourites list.
 * Nullable remote text falls back to orEmpty or emptyString(). The store code fills both recordId
 * and storeId, so diffing keys on the store itself.
 */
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
    
    constructor(remoteModel: HomeDeliveryStore) : this(
        recordId = remoteModel.storeCode.orEmpty(),
        storeId = remoteModel.storeCode.orEmpty(),
        storeName = remoteModel.displayName.orEmpty(),
        storeTile = remoteModel.shopLogo.orEmpty(),
        storeType = remoteModel.storeType?.displayName ?: emptyString(),
        rating = remoteModel.rating,
        distance = remoteModel.distance.orEmpty(),
        deliveryTime = remoteModel.expectedDeliveryTime.orEmpty(),
        isShopPickUpOnly = remoteModel.pickupOnlyAllowed,
        isOfferAvailable = remoteModel.offerSummary?.discountOffer != null,
        canDelivery = remoteModel.onHomeDelivery || !remoteModel.expectedDeliveryTime.isNullOrEmpty(),
        isDisCountOfferAvailable = remoteModel.offerSummary?.discountOffer != null,
        isOnHomeDelivery = remoteModel.onHomeDelivery,
        discountOfferLabel = remoteModel.offerSummary?.discountOffer?.text.orEmpty()
    )
}
