/*
 * Returns the ViewModelStore of the owner given by ownerProducer, calling the producer again on
 * each invoke instead of caching the owner.
 */
package com.symelor.homedelivery.initalTab.view

import unnamed.ViewModelStore
import unnamed.ViewModelStoreOwner

class ViewModelStoreProvider(private val ownerProducer: () -> ViewModelStoreOwner) :
    (() -> ViewModelStore) {
    override fun invoke(): ViewModelStore = ownerProducer().viewModelStore
}
