/*
 * Contract for fetching the raw favourites payload as a single Single.
 */
package app.favourites.data

import com.symelor.data.favorite.response.FavoritesWrapper
import io.reactivex.Single

interface FavouritesRemoteSource {
    fun getFavouriteItems(): Single<FavoritesWrapper>
}
