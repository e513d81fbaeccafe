package com.symelor.data.offer.ui

import java.io.Serializable

/**
 * What the offer cards (bogo, spend and value offers) have in common; Serializable so they can
 * be passed in a Bundle.
 */
interface OfferModel : Serializable {
    val offerName: String
    val id: Int
    val offerDescription: String
    val primaryProductImage: String
    val storeName: String
    val storeId: String
    val offerType: String
    var isLast: Boolean
    var isFirst: Boolean
    val storeTypeName: String
    companion object
}
