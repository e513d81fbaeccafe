/*
 * Contract for sending an item's favorite state to the server.
 */
package favorites.data

import com.symelor.data.favorite.model.Favorite
import io.reactivex.Single
interface FavoritesRemoteSource {

    fun favoriteItem(itemUid: String, type: String, isFavorite: Boolean): Single<Favorite>

}
