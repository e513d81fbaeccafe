package com.symelor.homedelivery.elasticSearch.view

/** A "visit the store" card among the results. */
data class VisitStoreCardEntity(val storeId: String)
