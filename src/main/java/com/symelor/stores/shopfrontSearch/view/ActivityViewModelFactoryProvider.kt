/*
 * Returns the hosting activity's default ViewModel factory each time it is invoked.
 */
package com.symelor.stores.shopfrontSearch.view

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryProvider(private val fragment: Fragment) :
    (() -> ViewModelProvider.Factory) {
    override fun invoke(): ViewModelProvider.Factory {
        // requireActivity throws IllegalStateException when the fragment is not attached to an
        // activity.
        val activity = fragment.requireActivity()
        return activity.defaultViewModelProviderFactory
    }
}
