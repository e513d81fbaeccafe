package favorites.data

import app.extensions.NetworkErrorParser
import android.content.SharedPreferences
import app.extensions.getStringOrEmpty
import app.api.errors.AuthTokenException
import com.google.gson.Gson
import com.symelor.data.favorite.api.FavoriteApi
import com.symelor.data.favorite.model.Favorite
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException
import io.reactivex.Single
class FavoritesWebSource(
    private val webService: FavoriteApi,
    private val preferences: SharedPreferences,
    private val gson: Gson) : FavoritesRemoteSource {

    /**
     * Read on each access; this source is a singleton, so a token saved later in preferences is
     * still seen.
     */
    private val authToken: String get() = preferences.getStringOrEmpty("authentication_token")
    private val memberUid: String get() = preferences.getStringOrEmpty("member_uid")

    override fun favoriteItem(itemUid: String, type: String, isFavorite: Boolean): Single<Favorite> {
        // With no stored token, webService is never called and AuthTokenException goes to Single.error
        // instead.
        return if (authToken.isEmpty()) {
            Single.error(AuthTokenException())
        } else {
            webService.postLike(authToken,memberUid, Favorite(itemUid, type, isFavorite))
                .onErrorResumeNext { error ->
                    // 4xx responses are parsed into their own errors; anything else is passed on as is
                    val errorList = arrayListOf<Throwable>()
                    if (error is HttpException) {
                        val code = error.code()
                        // Only codes 400 to 499 are parsed; for example 500 keeps the original
                        // error.
                        if (code in 400..499) {
                            NetworkErrorParser.parseErrors(error, gson, errorList)
                            errorList.addAll(emptyList())
                        }
                    }
                    // If parsing added nothing, the original error is used, so the list is never
                    // empty.
                    if (errorList.isEmpty()) {
                        errorList.add(error)
                    }
                    Single.error(io.reactivex.exceptions.CompositeException(errorList))
                }
        }
    }

}
