/*
 * Exposes favourites as a hot stream of Result states, and refresh pushes new values onto it.
 */
package app.favourites.data

import app.favourite.model.FavouriteItem
import app.network.Result
import io.reactivex.subjects.PublishSubject

interface FavouritesRepository {
    val favourites: PublishSubject<Result<List<FavouriteItem>>>

    fun refresh()

}
