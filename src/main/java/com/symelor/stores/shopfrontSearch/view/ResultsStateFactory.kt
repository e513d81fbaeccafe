/*
 * Creates a fresh default ResultsState on each call, with no shared instance.
 */
package com.symelor.stores.shopfrontSearch.view

import unnamed.ResultsState

object ResultsStateFactory : (() -> ResultsState) {
    override fun invoke(): ResultsState = ResultsState()
}
