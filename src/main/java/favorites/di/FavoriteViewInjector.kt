/*
 * Dagger entry point for supplying a FavoriteView's dependencies.
 */
package favorites.di

import com.symelor.favorites.view.FavoriteView

interface FavoriteViewInjector {
    fun inject(favoriteView: FavoriteView)
}
