/*
 * Dagger component for the store-details screen that combines StoreDetailsModule with bindings
 * exposed by AppComponent to inject StoreDetailsFragment.
 */
package app.di.location

import app.di4.AppComponent
import app.routing2.StoresComponents
import com.symelor.stores.details.view.StoreDetailsFragment
import dagger.Component
import javax.inject.Singleton

@Singleton
@Component(modules = [StoreDetailsModule::class], dependencies = [AppComponent::class])
interface StoreDetailsInjector {
    fun inject(fragment: StoreDetailsFragment)

    companion object {
        // Delegates to StoresComponents instead of building the component here.
        fun create(): StoreDetailsInjector = StoresComponents.getStoreDetailsComponent()
    }
}
