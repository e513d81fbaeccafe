/*
 * Review pagination parameters that add retailer_uid once the PaginationParams constructor has
 * taken limit and offset.
 */
package com.symelor.data.store.model4

import app.api.envelope.PaginationParams

data class ReviewPaginationMap constructor(
    val retailerUid: String,
    val pageLimit: Long,
    val offset: Long
) : PaginationParams(pageLimit, offset) {

    init {
        put("retailer_uid", retailerUid)
    }
}
