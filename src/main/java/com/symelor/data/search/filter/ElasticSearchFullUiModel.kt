/*
 * Pairs a shop-match flag with an untyped list of search rows.
 */
package com.symelor.data.search.filter

data class ElasticSearchFullUiModel(
        var isShopMatchProducts:Boolean = false,
        val elasticDataList :List<Any> = arrayListOf()
)
