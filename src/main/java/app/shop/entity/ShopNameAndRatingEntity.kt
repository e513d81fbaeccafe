/*
 * Flattens nullable store details into the non-null fields of the store name and rating row.
 */
package app.shop.entity

import com.symelor.data.store.model.StoreDetails

data class ShopNameAndRatingEntity(
    val storeId: String,
    val storeName : String,
    val storeType: String,
    val averageRating : Float,
    val totalRating : Long,
    val shopOpeningYear: String,
    val shopJoiningPeriod: String
) {

    /**
     * Missing strings become empty and missing ratings become zero, except an establishment that
     * is null or empty, which shows as "----".
     */
    constructor(storeDetails: StoreDetails) : this(
        storeId = storeDetails.uid.orEmpty(),
        storeName = storeDetails.storeName.orEmpty(),
        storeType = storeDetails.storeType.orEmpty(),
        averageRating = storeDetails.rating?.averageRating ?: 0f,
        totalRating = storeDetails.rating?.totalReviews ?: 0L,
        shopOpeningYear = if (!storeDetails.establishment.isNullOrEmpty()) storeDetails.establishment.orEmpty() else  "----",
        shopJoiningPeriod = storeDetails.inPlatformFrom.orEmpty()
    )
}
