package favorites.data

import com.symelor.data.favorite.model.Favorite
import h.a.s

interface FavoritesRemoteSource {

    /**
     * FavoritesWebSource returns AuthTokenException when no auth token is stored.
     */
    fun favoriteItem(itemUid: String, type: String, isFavorite: Boolean): s<Favorite>

}
