/*
 * Hands out the CartTracker from TrackerProvider.cartTracker() each time it is invoked.
 */
package com.symelor.stores.shopfrontSearch.view

import unnamed.CartTracker
import unnamed.TrackerProvider

object SearchRepositoryProvider : (() -> CartTracker) {
    override fun invoke(): CartTracker = TrackerProvider.cartTracker()
}
