/*
 * True when any item from ex.b() is a NetworkException; an empty collection gives false.
 */
package com.symelor.stores.shopfrontSearch.view

import unnamed.NetworkException
import unnamed.xc2

object NetworkErrorChecker : ((xc2) -> Boolean) {
    override fun invoke(ex: xc2): Boolean =
        ex.b().any { it is NetworkException }
}
