/*
 * Builds paginated request parameters for one retailer, defaulting to 30 items per page.
 */
package com.symelor.data.store.network.offer

import app.api.envelope.PaginationParams

class RetailerRequestParams(
    retailerId: String,
    isFavorite: Boolean = false,
    limit: Long = 30L,
    offset: Long
) : PaginationParams(limit, offset) {

    init {
        put("retailer_uid", retailerId)
        // A false isFavorite leaves the key out rather than sending false.
        if (isFavorite) {
            put("is-favorite", isFavorite)
        }
    }
}
