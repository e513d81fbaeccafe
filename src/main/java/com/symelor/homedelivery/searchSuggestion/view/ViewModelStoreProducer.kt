/*
 * Calls the owner producer anew on every invocation and returns that owner's ViewModelStore, so
 * the owner is resolved only when the store is needed.
 */
package com.symelor.homedelivery.searchSuggestion.view

import unnamed.ViewModelStore
import unnamed.ViewModelStoreOwner

internal class ViewModelStoreProducer(private val ownerProducer: Function0<ViewModelStoreOwner>) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        val owner = ownerProducer.invoke()
        return owner.viewModelStore
    }
}
