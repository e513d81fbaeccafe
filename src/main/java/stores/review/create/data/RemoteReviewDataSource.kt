/*
 * Sends an order review to the store API using credentials read from shared preferences. If no
 * token is stored, the call fails early. Otherwise it builds the request from the rating, the
 * comment and the sticker ids. Any failure goes through ErrorMapper, which uses NetworkErrorParser
 * and Gson to pull validation errors from HTTP responses into a single CompositeException.
 */
package stores.review.create.data

import android.content.SharedPreferences
import app.extensions.NetworkErrorParser
import app.extensions.getStringOrEmpty
import app.api.errors.AuthTokenException
import com.google.gson.Gson
import com.symelor.data.store.api.StoreApi
import com.symelor.data.store.model3.SOACreateReviewRequest
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.exceptions.CompositeException
import io.reactivex.functions.Function

class RemoteReviewDataSource internal constructor(
    private val webService: StoreApi,
    private val preferences: SharedPreferences,
    private val gson: Gson
) : ReviewRemoteDataSource {

    /**
     * Both values are read from preferences on first use and kept for the lifetime of this
     * instance, so a token saved later is not seen here.
     */
    private val authToken by lazy { preferences.getStringOrEmpty("Access_Aauthentication_token") }
    private val memberUid by lazy { preferences.getStringOrEmpty("member_uid") }

    override fun uploadReview(
        retailerId: String,
        rating: Float,
        comment: String?,
        orderId: String,
        selectedStickers: List<String>
    ): Single<Any> {
        // With an empty token no request is made, and subscribers receive AuthTokenException
        // instead.
        return if (authToken.isEmpty()) {
            Single.error(AuthTokenException())
        } else {
            val reason = SOACreateReviewRequest(rating, comment, selectedStickers)
            webService.addOrderRating(authToken, memberUid, orderId, reason)
                .onErrorResumeNext(ErrorMapper(gson))
        }
    }

    // Collects the errors of a failed upload into a single CompositeException
    private class ErrorMapper<T>(private val gson: Gson) : Function<Throwable, SingleSource<out T>> {

        /**
         * If the parser adds errors for an HttpException, those errors become the composite's
         * contents. Any other throwable, such as an IOException, ends up as the composite's only
         * entry.
         */
        override fun apply(e: Throwable): SingleSource<out T> {
            val errors = mutableListOf<Throwable>()

            if (e is HttpException) {
                val code = e.code()
                if (code !in 400..401) {
                    NetworkErrorParser.parseValidationErrors(e, gson, errors)
                } else {
                    NetworkErrorParser.parseValidationErrors(e, gson, errors)
                }
                errors.addAll(emptyList())
            }

            // Falling back to the original throwable means the CompositeException always holds at
            // least one error.
            if (errors.isEmpty()) {
                errors.add(e)
            }

            return Single.error(CompositeException(errors))
        }
    }
}
