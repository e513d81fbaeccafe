/*
 * Fetches highlighted value offers for the current cart from the home delivery web service, but
 * only when an auth token is stored. A missing or blank token fails at once with
 * AuthTokenException. Otherwise the cart ID is resolved through preferences and the offers request
 * is sent with the token and the cart ID. Any failure along that chain goes through ErrorMapper,
 * which turns it into a CompositeException.
 */
package homedelivery.cart.data

import android.content.SharedPreferences
import app.extensions.NetworkErrorParser
import app.api.errors.AuthTokenException
import app.network.model.ResultEnvelope
import com.google.gson.Gson
import com.symelor.data.api.HomeDeliveryApi as HomeDeliveryWebService
import com.symelor.data.cart.getCartID
import com.symelor.data.offer2.HighLightedOfferNetworkModel
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.exceptions.CompositeException
import io.reactivex.functions.Function

class ApiCartDataSource(
    private val homeDeliveryWebService: HomeDeliveryWebService,
    private val preferences: SharedPreferences,
    private val gson: Gson
) : CartRemoteDataSource {

    override fun getValueOfferHighlights(): Single<ResultEnvelope<HighLightedOfferNetworkModel>> {
        return if (authToken.isNullOrBlank()) {
            Single.error(AuthTokenException())
        } else {
            preferences.getCartID(homeDeliveryWebService)
                .flatMap {
                    homeDeliveryWebService.getHighlightValueOffers(
                        authToken.toString(),
                        it
                    )
                }
                .onErrorResumeNext(ErrorMapper(gson))
        }
    }

    /**
     * Read from preferences on every access, so a token saved or cleared after construction takes
     * effect on the next call.
     */
    private val authToken: String?
        get() = preferences.getString("authentication_token", null)


    // Turns a failure into a CompositeException, with parsed error details for 4xx responses
    private class ErrorMapper<T>(private val gson: Gson) : Function<Throwable, SingleSource<out T>> {
        override fun apply(e: Throwable): SingleSource<T> {
            val throwables = mutableListOf<Throwable>()
            // Only HttpException failures whose code() is in 400..499 are parsed. Every other failure is
            // wrapped as it is.
            if (e is HttpException) {
                if (e.code() in 400..499) {
                    NetworkErrorParser.parseErrors(e, gson, throwables)
                    throwables.addAll(emptyList())
                }
            }
            // This runs when the error was not an HTTP 4xx or when parsing added nothing, so the
            // CompositeException always holds at least one cause; for example, a 503 HttpException
            // ends up as its only cause.
            if (throwables.isEmpty()) {
                throwables.add(e)
            }
            return Single.error(CompositeException(throwables))
        }
    }
}
