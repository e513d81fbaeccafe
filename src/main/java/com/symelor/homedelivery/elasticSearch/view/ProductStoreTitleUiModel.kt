package com.symelor.homedelivery.elasticSearch.view

/** The title row of a store above its products in the results. */
data class ProductStoreTitleUiModel(val storeId: String, val storeName: String, val storeType: String)
