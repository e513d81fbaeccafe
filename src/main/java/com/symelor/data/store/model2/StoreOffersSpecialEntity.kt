/*
 * Special offer entity copied from a StoreOffer: a missing uid, title, validity or image becomes
 * an empty string, and isFavorite stays mutable after mapping.
 */
package com.symelor.data.store.model2

import com.symelor.data.store.network.offer.StoreOffer

data class StoreOffersSpecialEntity(
    val uid: String,
    val title: String,
    val validTill: String,
    val imageUrl: String,
    var isFavorite: Boolean
) : OfferUiModel {
    constructor(
        storeOffer: StoreOffer
    ) : this(
        storeOffer.uid.orEmpty(),
        storeOffer.title.orEmpty(),
        storeOffer.validTill.orEmpty(),
        storeOffer.imageUrl.orEmpty(),
        storeOffer.isFavorite
    )
}
