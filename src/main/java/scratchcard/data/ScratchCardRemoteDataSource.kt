/*
 * Fetches pages of scratch cards from OffersApi, sending with each call a token and member id read
 * from SharedPreferences. Both fetch methods fail at once with AuthTokenException when the token
 * is blank, so no network call is made. Otherwise any error from the web service goes through a
 * handler that turns it into a CompositeException. That exception holds either the validation
 * errors parsed from an HTTP error body or the original error.
 */
package scratchcard.data

import android.content.SharedPreferences
import app.api.envelope.PaginationDataEnvelope
import app.api.errors.AuthTokenException
import app.extensions.getStringOrEmpty
import app.extensions.NetworkErrorParser.parseValidationErrors
import com.google.gson.Gson
import com.symelor.data.offer.remote.ScratchCardRemoteResponse
import com.symelor.data.offers.OffersApi
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.exceptions.CompositeException
import io.reactivex.functions.Function

class ScratchCardRemoteDataSource(
    private val webService: OffersApi,
    private val gson: Gson,
    private val sharedPreferences: SharedPreferences
) : ScratchCardRemote {

    /**
     * Read on first access and then cached for the life of this instance, so a token saved to
     * preferences later is not picked up.
     */
    private val accessToken: String by lazy {
        sharedPreferences.getStringOrEmpty("Access_Aauthentication_token")
    }

    private val memberUid: String by lazy {
        sharedPreferences.getStringOrEmpty("member_uid")
    }

    override fun getScratchCard(page: Int, offset: Long):
            Single<PaginationDataEnvelope<ScratchCardRemoteResponse>> {
        // Single.error hands the failure to the subscriber rather than throwing here.
        return if (accessToken.isBlank()) {
            Single.error(AuthTokenException())
        } else webService.getSeeAllSOAGlobalScratchCard(
            accessToken,
            memberUid,
            page
        ).onErrorResumeNext(FetchErrorHandler(gson))
    }

    override fun getMoreScratchCards(queryString: String): Single<PaginationDataEnvelope<ScratchCardRemoteResponse>> {
        return if (accessToken.isBlank()) {
            Single.error(AuthTokenException())
        } else webService.getScratchCardsByUrl(
            accessToken,
            queryString
        ).onErrorResumeNext(SearchErrorHandler(gson))
    }

    /**
     * Serves as the onErrorResumeNext function: it takes the upstream error and returns a Single
     * that fails with the rebuilt error.
     */
    private class FetchErrorHandler<T>(
        val gson: Gson
    ) : Function<Throwable, SingleSource<out T>> {
        override fun apply(error: Throwable): SingleSource<out T> {
            val errors = mutableListOf<Throwable>()
            // Only HttpException errors are parsed for validation errors; any other error goes into the
            // composite unchanged.
            if (error is HttpException) {
                val status = error.code()
                when {
                    status != 400 && status != 401 -> parseValidationErrors(error, gson, errors)
                    else -> parseValidationErrors(error, gson, errors)
                }
                errors.addAll(emptyList())
            }

            // Reached for errors that are not HTTP errors and for HTTP errors whose body yielded
            // nothing; RxJava's CompositeException rejects an empty list, so the original error is
            // kept.
            if (errors.isEmpty()) {
                errors.add(error)
            }

            return Single.error(CompositeException(errors))
        }
    }

    /**
     * Takes the same steps as FetchErrorHandler and is attached to the request for further pages.
     */
    private class SearchErrorHandler<T>(
        val gson: Gson
    ) : Function<Throwable, SingleSource<out T>> {

        override fun apply(error: Throwable): SingleSource<out T> {
            val errors = mutableListOf<Throwable>()
            if (error is HttpException) {
                val status = error.code()
                when {
                    status != 400 && status != 401 -> parseValidationErrors(error, gson, errors)
                    else -> parseValidationErrors(error, gson, errors)
                }
                errors.addAll(emptyList())
            }

            if (errors.isEmpty()) {
                errors.add(error)
            }

            return Single.error(CompositeException(errors))
        }
    }
}
