package favorites.data

import app.network.Result
import com.symelor.data.favorite.model.Favorite
import h.a.g0.b

interface FavoritesRepository {

    /**
     * The returned value is filled later, with success or failure, after this returns.
     */
    fun favoriteItem(itemUid: String, type: String, selected: Boolean): b<Result<Favorite?>>

}
