package com.symelor.data.search.filter

interface StaticInitHolder {

    /** Which filter list the item belongs to (FILTER_TYPE_CATEGORY, ...). */
    val filterType: String

    /**
     * The empty companion gives StaticInitHolder.Companion as a target for extension members.
     */
    companion object
}
