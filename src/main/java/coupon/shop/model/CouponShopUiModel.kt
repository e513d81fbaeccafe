package coupon.shop.model

import app.extensions.getEmptyString as emptyString
import com.symelor.data.cart.remote2.HomeDeliveryStore

data class CouponShopUiModel(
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
    val discountOfferLabel: String
) {
    constructor(remoteModel: HomeDeliveryStore) : this(
        storeId = remoteModel.storeCode,
        storeName = remoteModel.displayName,
        storeTile = remoteModel.shopLogo,
        storeType = remoteModel.storeType?.displayName?: emptyString,
        rating = remoteModel.rating,
        distance = remoteModel.distance,
        deliveryTime = remoteModel.expectedDeliveryTime,
        isShopPickUpOnly = remoteModel.isPickupOnlyAllowed,
        isOfferAvailable = remoteModel.offerSummary.discountOffer != null,
        canDelivery = remoteModel.isOnHomeDelivery || remoteModel.expectedDeliveryTime.isNotEmpty(),
        isDisCountOfferAvailable = remoteModel.offerSummary.discountOffer != null,
        isOnHomeDelivery = remoteModel.isOnHomeDelivery,
        discountOfferLabel = remoteModel.offerSummary.discountOffer?.text ?: ""
    )
}
