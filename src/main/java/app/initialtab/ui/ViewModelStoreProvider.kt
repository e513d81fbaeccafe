package app.initialtab.ui

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Provides the view model store of the owner returned by [ownerProducer].
 */
class ViewModelStoreProvider(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStore {

    /**
     * The owner is asked for on each call, not when this object is constructed.
     */
    override fun invoke() = ownerProducer().viewModelStore
}
