/*
 * Discount offer entity built from a StoreOffer, with prices rounded to whole numbers and a
 * mutable favourite flag.
 */
package com.symelor.data.store.model2

import com.symelor.data.store.network.offer.StoreOffer
import kotlin.math.roundToLong

data class StoreOfferDiscountEntity(
    val uid: String,
    val imageUrl: String,
    val title: String,
    val mrp: Long,
    val offerPrice: Long,
    val savings: Long,
    val validTill: String,
    var isFavorite: Boolean
) : OfferUiModel {
    constructor(
        storeOffer: StoreOffer
    ) : this(
        storeOffer.uid.orEmpty(),
        storeOffer.imageUrl.orEmpty(),
        storeOffer.title.orEmpty(),
        storeOffer.metaData!!.mrp.roundToLong(),
        storeOffer.metaData.discountedPrice.roundToLong(),
        storeOffer.metaData.discountAmount.roundToLong(),
        storeOffer.validTill.orEmpty(),
        storeOffer.isFavorite
    )
}
