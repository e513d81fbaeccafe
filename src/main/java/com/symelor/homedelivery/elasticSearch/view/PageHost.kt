package com.symelor.homedelivery.elasticSearch.view

/** A host told when the search results screen has loaded a page of results. */
interface PageHost {
    fun onResultsLoaded()
}
