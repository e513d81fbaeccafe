/*
 * Flattens a store search hit into display fields, turning null strings into empty ones.
 */
package com.symelor.data.search.model

import com.symelor.data.search.SearchStoreNetworkModel

data class SearchStoreUiModel(
    val searchType: String,
    val rating: Float,
    val storeCode: String,
    val storeImage: String,
    val storeName: String,
    val canDelivery: Boolean,
    val expectedDeliveryTime: String,
    val averageDeliveryTime: String,
    val pickupOnlyAllowed: Boolean
): SearchUiModel {
    /**
     * canDelivery is true only when expectedDeliveryTime is non-null and non-empty. Rating and the
     * pickup flag are copied unchanged.
     */
    constructor(remoteModel: SearchStoreNetworkModel):this(
        remoteModel.searchType,
        remoteModel.store.rating,
        remoteModel.store.storeCode.orEmpty(),
        remoteModel.store.storeImage.orEmpty(),
        remoteModel.store.storeName.orEmpty(),
        !remoteModel.store.expectedDeliveryTime.isNullOrEmpty(),
        remoteModel.store.expectedDeliveryTime.orEmpty(),
        remoteModel.store.averageDeliveryTime.orEmpty(),
        remoteModel.store.isPickupOnlyAllowed
    )
}
