/*
 * Each call returns whatever TrackerProvider.getSharedProvider yields, without caching it here.
 */
package com.symelor.stores.details.view

import unnamed.SharedProvider
import unnamed.TrackerProvider

internal object SharedProviderFactory : Function0<SharedProvider> {
    override fun invoke(): SharedProvider = TrackerProvider.getSharedProvider()
}
