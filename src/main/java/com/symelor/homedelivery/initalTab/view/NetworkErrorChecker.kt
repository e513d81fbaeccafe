/*
 * Predicate that is true when any exception inside the CompositeException is a network-unavailable
 * or request-timeout exception; an empty exception list gives false.
 */
package com.symelor.homedelivery.initalTab.view

import unnamed.CompositeException
import unnamed.NetworkUnavailableException
import unnamed.RequestTimeoutException

object NetworkErrorChecker : (CompositeException) -> Boolean {
    override fun invoke(ex: CompositeException): Boolean =
        ex.exceptions.any {
            it is NetworkUnavailableException || it is RequestTimeoutException
        }
}
