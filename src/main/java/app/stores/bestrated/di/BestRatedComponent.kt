/*
 * Dagger subcomponent that builds StoresModule's bindings and injects them into
 * BestRatedSeeAllFragment.
 */
package app.stores.bestrated.di

import com.symelor.stores.bestRatedStore.view.BestRatedSeeAllFragment
import dagger.Subcomponent

@Subcomponent(modules = [StoresModule::class])
interface BestRatedComponent{
    fun inject(fragment: BestRatedSeeAllFragment)
}
