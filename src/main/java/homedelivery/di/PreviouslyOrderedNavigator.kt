/*
 * Contract for navigating to a given store fragment.
 */
package homedelivery.di

import com.symelor.homedelivery.previouslyOrderedStore.view.PreviouslyOrderedStoreFragment

interface PreviouslyOrderedNavigator {
    fun navigateTo(fragment: PreviouslyOrderedStoreFragment)
}
