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
    constructor(remoteModel: SearchStoreNetworkModel):this(
        remoteModel.type,
        remoteModel.details.rating,
        remoteModel.details.storeCode,
        remoteModel.details.storeImage,
        remoteModel.details.storeName,
        remoteModel.details.expectedDeliveryTime.isNotEmpty(),
        remoteModel.details.expectedDeliveryTime,
        remoteModel.details.averageDeliveryTime,
        remoteModel.details.pickupOnlyAllowed
    )
}
