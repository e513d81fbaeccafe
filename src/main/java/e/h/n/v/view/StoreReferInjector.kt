/*
 * Injection entry point that supplies StoreReferActivity with its dependencies.
 */
package e.h.n.v.view

import com.symelor.stores.storeRefer.view.StoreReferActivity

interface StoreReferInjector {
    fun inject(activity: StoreReferActivity)
}
