/*
 * Calls the owner producer on every invocation and returns that owner's ViewModelStore, so the
 * owner is only looked up when needed.
 */
package com.symelor.homedelivery.orderComplete.view

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore = ownerProducer().viewModelStore

}
