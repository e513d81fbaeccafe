package com.symelor.data.offer.model

/**
 * Offer types as the special-offers endpoint names them in its offerType query.
 */
enum class OfferType(val value: String) {
    VALUE_OFFER("SPECIAL_VALUE_OFFER")
}
