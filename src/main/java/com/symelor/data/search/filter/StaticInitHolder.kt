package com.symelor.data.search.filter

interface StaticInitHolder {

    /**
     * The empty companion gives StaticInitHolder.Companion as a target for extension members.
     */
    companion object
}
