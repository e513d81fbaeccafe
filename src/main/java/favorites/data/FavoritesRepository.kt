/*
 * Exposes favoriting an item as a subject that later receives a success or failure Result.
 */
package favorites.data

import app.network.Result
import com.symelor.data.favorite.model.Favorite
import io.reactivex.subjects.PublishSubject
interface FavoritesRepository {

    fun favoriteItem(itemUid: String, type: String, selected: Boolean): PublishSubject<Result<Favorite?>>

}
