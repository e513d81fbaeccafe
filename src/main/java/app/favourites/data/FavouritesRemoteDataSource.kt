/*
 * Loads the user's favourite shops from the server. It first asks the address repository for
 * addresses, then calls the favourites API with the stored token, the member uid and the id of
 * that result. Any error in this chain goes through ErrorHandler, which turns it into a
 * CompositeException.
 */
package app.favourites.data

import android.content.SharedPreferences
import com.google.gson.Gson
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException
import com.symelor.data.cart.AddressRepository
import com.symelor.data.favorite.api.FavoriteApi
import com.symelor.data.favorite.response.FavoritesWrapper
import app.extensions.NetworkErrorParser
import app.extensions.getStringOrEmpty
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.exceptions.CompositeException
import io.reactivex.functions.Function

class FavouritesRemoteDataSource(private val webService: FavoriteApi,
                                 private val sharedPreferences: SharedPreferences,
                                 private val deliveryLocationProvider: AddressRepository,
                                 private val gson: Gson) : FavouritesRemoteSource {

    // Parses client (4xx) error bodies; any failure ends as a CompositeException
    private class ErrorHandler(private val gson: Gson) : Function<Throwable, SingleSource<out FavoritesWrapper>> {
        override fun apply(e: Throwable): SingleSource<out FavoritesWrapper> {
            // Collects parsed errors; it stays empty unless a 4xx body yields at least one.
            val exceptionsList = mutableListOf<Throwable?>()
            if (e is HttpException) {
                val code = e.code()
                // Only client errors have their body parsed here; a 5xx or any other code falls
                // through with the list still empty.
                if (code in 400..499) {
                    NetworkErrorParser.parseErrors(e, gson, exceptionsList)
                    exceptionsList += listOf<Throwable>()
                }
            }
            // This fallback keeps the original error, so the composite always holds at least one
            // entry. A 500, a timeout, or a 4xx whose body parses to nothing each end as a
            // CompositeException holding just e.
            if (exceptionsList.isEmpty()) {
                exceptionsList += e
            }
            return Single.error(CompositeException(exceptionsList))
        }
    }

    /**
     * The token is read once, on first use, so a token saved to preferences later is not seen by
     * this instance.
     */
    private val authToken by lazy { sharedPreferences.getStringOrEmpty("authentication_token") }

    private val memberUid by lazy { sharedPreferences.getStringOrEmpty("member_uid") }

    override fun getFavouriteItems(): Single<FavoritesWrapper> {
        return deliveryLocationProvider.getAddresses()
                .flatMap { webService.getFavouriteShops(authToken, memberUid, it.id) }
                .onErrorResumeNext(ErrorHandler(gson))
    }

}
