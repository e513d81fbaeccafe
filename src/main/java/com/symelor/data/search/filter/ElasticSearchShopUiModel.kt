/*
 * Search data for one shop, with every field optional and defaulting to null or false.
 */
package com.symelor.data.search.filter

data class ElasticSearchShopUiModel(
    val searchText: String? = null,
    val shopName: String? = null,
    private val shopId: String? = null,
    val shopHasProduct: Boolean = false
)
