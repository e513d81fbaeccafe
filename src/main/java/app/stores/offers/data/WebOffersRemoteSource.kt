/*
 * Fetches a member's offers for one retailer through StoreApi, using the token and member uid kept
 * in SharedPreferences. With an empty token the Single fails at once with AuthTokenException, and
 * no request is made. Otherwise, any request error goes through OffersErrorMapper. The mapper
 * replaces it with a CompositeException of the parsed API errors, or of the original throwable.
 */
package app.stores.offers.data

import android.content.SharedPreferences
import app.extensions.NetworkErrorParser
import app.extensions.getStringOrEmpty
import app.api.envelope.PaginationEnvelope
import app.api.errors.AuthTokenException
import com.google.gson.Gson
import com.symelor.data.store.api.StoreApi
import com.symelor.data.store.network.offer.RetailerRequestParams
import com.symelor.data.store.network.offer.StoreOffer
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException
import io.reactivex.functions.Function
import io.reactivex.Single
import io.reactivex.SingleSource

class WebOffersRemoteSource(
    private val webService: StoreApi,
    private val sharedPreferences: SharedPreferences,
    private val gson: Gson
) : OffersRemoteSource {

    /**
     * Read from preferences on first access and kept for the life of this instance.
     */
    private val authToken by lazy {
        sharedPreferences.getStringOrEmpty("authentication_token")
    }

    private val memberUid by lazy {
        sharedPreferences.getStringOrEmpty("member_uid")
    }

    override fun getOffers(
        retailerUid: String,
        showFavorites: Boolean,
        maxResults: Long,
        offset: Long
    ): Single<PaginationEnvelope<StoreOffer>> =
        if (authToken.isEmpty()) {
            Single.error(AuthTokenException())
        } else {
            webService.getMemberOffers(
                authToken,
                memberUid,
                RetailerRequestParams(retailerUid, showFavorites, offset = offset)
            ).onErrorResumeNext(OffersErrorMapper<PaginationEnvelope<StoreOffer>, Any>(gson))
        }

    /**
     * Used as the onErrorResumeNext function, so the resulting Single still fails, only with a
     * different throwable.
     */
    class OffersErrorMapper<T, R>(private val gson: Gson)
        : Function<Throwable, SingleSource<out T>> {

        /**
         * When e is an HttpException whose code falls in 400..499, errors parsed from the response are collected.
         * Otherwise, or if parsing finds none, the list holds only e, so it is never empty.
         */
        override fun apply(e: Throwable): SingleSource<out T> {
            val errors = ArrayList<Throwable>()
            // For example, a 404 goes to the parser, while a 500 or a non-HTTP error skips parsing
            // and falls back to e.
            if (e is HttpException && e.code() in 400..499) {
                NetworkErrorParser.parseErrors(e, gson, errors)
                errors.addAll(emptyList())
            }
            if (errors.isEmpty()) {
                errors.add(e)
            }
            // Subscribers receive one throwable that wraps every collected error.
            return Single.error(io.reactivex.exceptions.CompositeException(errors))
        }
    }
}
