/*
 * Lets the favourites component inject dependencies into FavouriteFragment.
 */
package app.favourites.di

import com.symelor.account.favourites.view.FavouriteFragment

interface FavouritesInjector {
    fun inject(fragment: FavouriteFragment)
}
