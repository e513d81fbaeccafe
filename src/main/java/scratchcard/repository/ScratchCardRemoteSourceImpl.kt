/*
 * Calls OffersApi to fetch or reveal a scratch card, taking the customer id and access token from
 * shared preferences, and sends every failure through an error mapper. Both mappers build a
 * CompositeException. For an HTTP 4xx response they let parseErrors fill the list from the
 * response using Gson; in any other case, or if parsing adds nothing, the list holds only the
 * original throwable. Subscribers therefore always receive a CompositeException and must look
 * inside it for the cause.
 */
package scratchcard.repository

import android.content.SharedPreferences
import app.extensions.getStringOrEmpty
import app.extensions.NetworkErrorParser.parseErrors
import com.google.gson.Gson
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException
import com.symelor.data.offers.OffersApi
import com.symelor.data.offer2.MarkScratchCardRevealRequest
import com.symelor.data.offer2.ScratchCardNetworkModel
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.exceptions.CompositeException
import io.reactivex.functions.Function

class ScratchCardRemoteSourceImpl(
    private val webService: OffersApi,
    private val preferences: SharedPreferences,
    private val gson: Gson
) : ScratchCardRemoteSource {

    /**
     * Each preference value below is read on first access and then cached for the life of this
     * instance, so a value stored later is not seen.
     */
    private val authToken by lazy {
        preferences.getStringOrEmpty("authentication_token")
    }

    private val accessToken by lazy {
        preferences.getStringOrEmpty("Access_Aauthentication_token")
    }

    private val memberUid by lazy {
        preferences.getStringOrEmpty("member_uid")
    }

    override fun markScratchCardRead(scratchCardId: String): Single<ScratchCardNetworkModel> {
        // The reveal call sends the access token and the member id, with the card id wrapped in a
        // request body.
        return webService.revealScratchCard(
            accessToken = accessToken,
            customerId = memberUid,
            scratchcardId = MarkScratchCardRevealRequest(
                scratchCardId = scratchCardId
            )
        )
                .onErrorResumeNext(MarkReadErrorMapper(gson = gson))
    }

    override fun getScratchCard(scratchCardId: String): Single<ScratchCardNetworkModel> {
        // Unlike the reveal call, this request sends no access token, only the member id and the
        // card id.
        return webService.getScratchCardById(
            customerId = memberUid,
            scratchCardId = scratchCardId
        ).onErrorResumeNext(GetScratchCardErrorMapper(gson))
    }

    // 4xx responses are parsed into API errors; anything else is passed on as is.
    class MarkReadErrorMapper<T>(private val gson: Gson) : Function<Throwable, SingleSource<out T>> {
        override fun apply(error: Throwable): SingleSource<T> {
            val errors = ArrayList<Throwable>()

            when (error) {
                is HttpException -> {
                    if (error.code() in 400..499) {
                        parseErrors(error, gson, errors)
                        errors.addAll(emptyList())
                    }
                }
            }

            // Example: a 500 response or a timeout leaves the list empty, so the result is a
            // CompositeException holding just that one throwable.
            if (errors.isEmpty()) {
                errors.add(error)
            }

            return Single.error(CompositeException(errors))
        }
    }

    // 4xx responses are parsed into API errors; anything else is passed on as is.
    class GetScratchCardErrorMapper<T>(private val gson: Gson) : Function<Throwable, SingleSource<out T>> {
        override fun apply(error: Throwable): SingleSource<T> {
            val errors = ArrayList<Throwable>()

            when (error) {
                is HttpException -> {
                    if (error.code() in 400..499) {
                        parseErrors(error, gson, errors)
                        errors.addAll(emptyList())
                    }
                }
            }

            if (errors.isEmpty()) {
                errors.add(error)
            }

            return Single.error(CompositeException(errors))
        }
    }
}
