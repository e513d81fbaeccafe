/*
 * Common contract for the network offer models, so callers can handle them alike; the companion
 * supplies the special-offer query value.
 */
package com.symelor.data.offer2

import com.symelor.data.offer.Store

interface Offer {
    val id: Int
    val offerName: String
    val validity: String
    val store: Store
    val offerDescription: String
    val offerType: String

    companion object {
        // Comma-separated offer types used when querying special offers.
        fun getSpecialOfferTypes(): String {
            return "SPECIAL_SPEND_OFFER,SPECIAL_VALUE_OFFER"
        }
    }
}
