/*
 * Maps a StoreOffer to an offer entity by its exact category code.
 */
package com.symelor.data.store.model2

import com.symelor.data.store.network.offer.StoreOffer

fun StoreOffer.toUiModel(): OfferUiModel {
    // Any other code, including null, throws IllegalArgumentException.
    return when (category) {
        "A" -> StoreOffersSpecialEntity(this)
        "DIS" -> StoreOfferDiscountEntity(this)
        else -> throw IllegalArgumentException("Invalid Offer category: $category")
    }
}
