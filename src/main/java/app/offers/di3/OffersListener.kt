/*
 * Declares one callback that hands a StoreOffersFragment to onViewState.
 */
package app.offers.di3

import com.symelor.stores.offers.view.StoreOffersFragment

public interface OffersListener {

    fun onViewState(view: StoreOffersFragment)
}
