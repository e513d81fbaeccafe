/*
 * Builds the favorites Dagger component from the application's core component on first request,
 * then returns that same instance on later calls.
 */
package favorites.di

import app.core.inject.MainApplication

object FavoritesComponentHolder {

    private lateinit var component: FavoriteViewInjector

    fun getComponent(): FavoriteViewInjector {
        if (!this::component.isInitialized) {

            component = DaggerFavoritesComponent
                .builder()
                .coreComponent(MainApplication.coreComponent)
                .build()
        }
        return component
    }

}
