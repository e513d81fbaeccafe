/*
 * Gives the hosting activity's ViewModelStore, so view models kept there outlive the fragment.
 */
package com.symelor.stores.shopfrontSearch.view

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProvider(private val fragment: Fragment) : (() -> ViewModelStore) {
    override fun invoke(): ViewModelStore {
        // Throws if the fragment is detached.
        return fragment.requireActivity().viewModelStore
    }
}
