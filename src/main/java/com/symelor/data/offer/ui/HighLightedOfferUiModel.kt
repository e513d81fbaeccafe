/*
 * Holds a highlighted offer banner for a store: its text, how far it has been fulfilled, and
 * whether it is unlocked.
 */
package com.symelor.data.offer.ui

import com.symelor.data.offer2.HighLightedOfferNetworkModel

data class HighLightedOfferUiModel(
    val offerText: String,
    val storeId: String,
    val offerFulfillmentPercentage: Int,
    val unlockStatus: Boolean
) {
    /**
     * Null texts become empty strings, while the percentage and unlock flag are copied without
     * range checks.
     */
    constructor(remoteModel: HighLightedOfferNetworkModel) : this(
        offerText = remoteModel.offerText.orEmpty(),
        storeId = remoteModel.storeId.orEmpty(),
        offerFulfillmentPercentage = remoteModel.offerFulfillmentPercentage,
        unlockStatus = remoteModel.unlockStatus
    )
}
