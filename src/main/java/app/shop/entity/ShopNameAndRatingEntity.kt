package app.shop.entity

import com.symelor.data.store.model.StoreDetails

/**
 * Flattens the StoreDetails fields that the name and rating row uses, so the row does not need the
 * whole model.
 */
data class ShopNameAndRatingEntity(
    val storeId: String,
    val storeName : String,
    val storeType: String,
    val averageRating : Float,
    val totalRating : Long,
    val shopOpeningYear: String,
    val shopJoiningPeriod: String
) {

    constructor(storeDetails: StoreDetails) : this(
        storeId = storeDetails.uid,
        storeName = storeDetails.storeName,
        storeType = storeDetails.storeType,
        averageRating = storeDetails.rating.averageRating,
        totalRating = storeDetails.rating.totalRating,
        shopOpeningYear = if (storeDetails.establishment.isNotEmpty()) storeDetails.establishment else  "----",
        shopJoiningPeriod = storeDetails.inPlatformFrom
    )
}
